/*
 * Turns a log tree into the builders that a show or click report needs. The view package comes
 * from the first node with a presenter, found breadth-first from the given root. That node's name
 * becomes the module, its presenter supplies name, action, element and value, and its index
 * package is set when present. The URL comes from a depth-first walk of the whole tree below the
 * root. The extras are merged upward from the presenter node through its parents, and the nearest
 * node wins each field.
 */
package com.brarofen.logv3.toolkit;

import android.text.TextUtils;

import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.UrlPackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;

import java.util.ArrayList;
import java.util.List;

public class ViewPackageConverter implements BuilderFactory {

  @Override
  public BuilderPair createBuilderPair(LogTreeNode viewLogTree) {
    LogTreeNode viewWithPackage = findViewWithPackage(viewLogTree);
    String moduleName = getModuleName(viewWithPackage);
    // findViewWithPackage returns only a node whose presenter was non-null, so state is read
    // without a null check.
    LogFragmentState state = viewWithPackage.getPresenter();
    ViewLogPackage.IndexPackage index = viewWithPackage.getIndexPackage();
    ExtraPackage.Builder extraPackageBuilder = collectExtraPackage(viewWithPackage);
    ViewLogPackage.Builder viewLogPackage = new ViewLogPackage.Builder();
    // The URL is built from the original root rather than the presenter node, so every node under
    // the root contributes, including siblings of the presenter.
    viewLogPackage.module(moduleName).name(state.name).action(state.action)
        .element(state.element)
        .value(state.value)
        .url_package(buildUrlPackage(viewLogTree));
    if (index != null) {
      viewLogPackage.index(index);
    }
    return new BuilderPair(viewLogPackage, extraPackageBuilder);
  }

  public UrlPackage buildUrlPackage(LogTreeNode viewLogTree) {
    UrlPathBuilder pathBuilder = new UrlPathBuilder();
    UrlPackage.Builder urlPackageBuilder = new UrlPackage.Builder();
    // fillUrl fills the path builder and may set vertical on the package builder; url and
    // normalized_url are set from the rendered pair afterwards.
    fillUrl(viewLogTree, pathBuilder, urlPackageBuilder);
    StringPair urlFormats = pathBuilder.build();
    return urlPackageBuilder
        .url(urlFormats.first)
        .normalized_url(urlFormats.second)
        .build();
  }

  /**
   * Breadth-first, so a shallower presenter wins. With a root without a presenter, whose children
   * are A (no presenter, with child A1 that has one) and B (with a presenter), B is returned
   * before A1 is examined. The method throws when no node has a presenter.
   */
  private LogTreeNode findViewWithPackage(LogTreeNode searchRoot) {
    List<LogTreeNode> searchQueue = new ArrayList<LogTreeNode>();
    searchQueue.add(searchRoot);
    // Do breadth-first tree search
    while (!searchQueue.isEmpty()) {
      LogTreeNode node = searchQueue.remove(0);
      if (node.getPresenter() != null) {
        return node;
      } else {
        for (LogTreeNode child : node.getChildren()) {
          searchQueue.add(child);
        }
      }
    }
    throw new RuntimeException("There is no view set with ViewPackage found in the log tree.");
  }

  private String getModuleName(LogTreeNode viewWithPackage) {
    return viewWithPackage.getName();
  }

  /**
   * Pre-order walk. Each node adds its target as a path segment when the target's URI is
   * non-empty, its title as a fragment and its params as query pairs, and then the walk recurses
   * into its children. It returns the node's own target, so a parent can count children that carry
   * a URI. If children C1 with URI x and C2 with URI y share a parent, the walk throws after
   * filling C2. Only a child's own target is checked, not its descendants'.
   */
  private LogContext fillUrl(LogTreeNode viewLogTree, UrlPathBuilder pathBuilder,
      UrlPackage.Builder urlPackageBuilder) {
    if (viewLogTree.getTarget() != null && !TextUtils.isEmpty(viewLogTree.getTarget().getUri())) {
      pathBuilder.addPathSegment(viewLogTree.getTarget());
    }
    if (!TextUtils.isEmpty(viewLogTree.getTitle())) {
      pathBuilder.addFragment(viewLogTree.getTitle());
    }
    if (viewLogTree.getParams() != null) {
      pathBuilder.addQueryParams(viewLogTree.getParams());
    }
    if (viewLogTree.getVertical() != null) {
      // A node visited later overwrites any vertical set earlier, so the last node in walk order
      // that has a vertical wins.
      urlPackageBuilder.vertical(viewLogTree.getVertical());
    }
    int siblingWithUriIndex = -1;
    for (int i = 0; i < viewLogTree.getChildren().size(); ++i) {
      LogContext childContext =
          fillUrl(viewLogTree.getChildren().get(i), pathBuilder, urlPackageBuilder);
      if (childContext != null && !TextUtils.isEmpty(childContext.getUri())) {
        if (siblingWithUriIndex >= 0) {
          throw new RuntimeException(
              "Found sibling node with page uri in log tree, uri=" + childContext.getUri());
        } else {
          siblingWithUriIndex = i;
        }
      }
    }
    return viewLogTree.getTarget();
  }

  /**
   * Walks from the presenter node up through getParent until it reaches null. Because the merge
   * keeps fields already set, the nearest node wins each field. If the node has a card package and
   * its parent has a card and a feed package, the result holds the node's card and the parent's
   * feed.
   */
  private ExtraPackage.Builder collectExtraPackage(LogTreeNode viewLogTree) {
    ExtraPackage.Builder combinedExtra = new ExtraPackage.Builder();
    for (LogTreeNode cursor = viewLogTree; cursor != null; cursor = cursor.getParent()) {
      ExtraPackage.Builder extraPackage = cursor.getExtraBuilder();
      if (extraPackage != null) {
        combinedExtra = mergeExtraPackage(extraPackage, combinedExtra);
      }
    }
    return combinedExtra;
  }

  /**
   * Fills only the fields still null in target from source, across eight fields. Other
   * ExtraPackage fields, such as device_package, are not carried over.
   */
  private static ExtraPackage.Builder mergeExtraPackage(
      ExtraPackage.Builder source, ExtraPackage.Builder target) {
    target.card_package =
        target.card_package == null ? source.card_package : target.card_package;
    target.content_package =
        target.content_package == null ? source.content_package : target.content_package;
    target.resource_package =
        target.resource_package == null ? source.resource_package : target.resource_package;
    target.open_type_package =
        target.open_type_package == null ? source.open_type_package : target.open_type_package;
    target.feed_package =
        target.feed_package == null ? source.feed_package : target.feed_package;
    target.device_status_package =
        target.device_status_package == null ? source.device_status_package
            : target.device_status_package;
    target.download_package =
        target.download_package == null ? source.download_package : target.download_package;
    target.game_launcher_package =
        target.game_launcher_package == null ? source.game_launcher_package
            : target.game_launcher_package;
    return target;
  }
}
