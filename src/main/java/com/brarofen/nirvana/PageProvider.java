/*
 * Contract for getting a Page either from a URL or from an existing page.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.framework.network.page.Page;

public interface PageProvider {
  public Page loadPageByUrl(String url);

  public Page loadPage(Page page);
}
