// Stand-in for the QQ share SDK's listener of a share's outcome, which no registry serves.
package com.tencent.tauth;

public interface b {
  /** The share completed with the given response. */
  void a(Object response);

  /** The share failed. */
  void a(d error);

  /** The share was cancelled. */
  void a();
}
