package com.brarofen.logv3.toolkit;

import com.brarofen.logv3.model.packages.ExtraPackage;
import com.brarofen.logv3.model.packages.UrlPackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * A node in the log tree: a name, an optional parent, and an ordered list of children, plus the
 * logging data attached to this node.
 */
public class LogTreeNode {

  private String name;

  private LogTreeNode parent;

  /**
   * Always replaced in the constructor, so every node starts with an empty, non-null child list.
   */
  private List<LogTreeNode> children = new ArrayList<LogTreeNode>();

  // log context
  private LogContext target;

  private String title;

  private List<BasicNameValuePair> params;

  private UrlPackage.Vertical vertical;

  private LogFragmentState presenter;

  private ExtraPackage.Builder extraBuilder;

  private ViewLogPackage.IndexPackage indexPackage;

  /**
   * Creates a {@link LogTreeNode}.
   * 
   * @param name The name of the log tree node.
   */
  public LogTreeNode(String name) {
    // Passing a null parent makes this node a root.
    this(name, null);
  }

  /**
   * Creates a {@link LogTreeNode} with a parent node.
   * 
   * @param name The name of the log tree node.
   * @param parent The parent of the log tree node.
   */
  public LogTreeNode(String name, LogTreeNode parent) {
    this.name = name;
    this.parent = parent;
    // The parent is not told about this node; the caller must call addChild on the parent to link
    // both ways.
    children = new ArrayList<LogTreeNode>();
  }

  /**
   * Adds a child to the log tree node.
   * 
   * @param child The child of the log tree node.
   */
  public void addChild(LogTreeNode child) {
    // Adds the child without de-duplication and without changing the child's parent, which stays
    // as given at construction.
    children.add(child);
  }

  /**
   * Returns a list of all children of the log tree node.
   * 
   * @return A list of all children of the log tree node.
   */
  public List<LogTreeNode> getChildren() {
    // Returns the live list, so changes made by the caller change this node's children.
    return children;
  }

  /**
   * Returns the name of the log tree node.
   * 
   * @return The name of the log tree node.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the target of the log tree node.
   * 
   * @return The target of the log tree node.
   */
  public LogContext getTarget() {
    return target;
  }

  /**
   * Sets the target of the log tree node.
   * 
   * @param target The target of the log tree node.
   */
  public void setTarget(LogContext target) {
    this.target = target;
  }

  /**
   * Returns the title of the log tree node.
   * 
   * @return The title of the log tree node.
   */
  public String getTitle() {
    return title;
  }

  /**
   * Sets the title of the log tree node.
   * 
   * @param title The title of the log tree node.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns the params of the log tree node.
   * 
   * @return The params of the log tree node.
   */
  public List<BasicNameValuePair> getParams() {
    // May be null until setParams is called; the list is stored as given, not copied.
    return params;
  }

  /**
   * Sets the params of the log tree node.
   * 
   * @param params The params of the log tree node.
   */
  public void setParams(List<BasicNameValuePair> params) {
    this.params = params;
  }

  /**
   * Returns the parent of the log tree node.
   * 
   * @return The parent of the log tree node.
   */
  public LogTreeNode getParent() {
    return parent;
  }

  /**
   * Null until setPresenter is called.
   */
  public LogFragmentState getPresenter() {
    return presenter;
  }

  public void setPresenter(LogFragmentState presenter) {
    this.presenter = presenter;
  }

  /**
   * Null until setExtraBuilder is called; the builder is shared, not copied.
   */
  public ExtraPackage.Builder getExtraBuilder() {
    return extraBuilder;
  }

  public void setExtraBuilder(ExtraPackage.Builder extraBuilder) {
    this.extraBuilder = extraBuilder;
  }

  public ViewLogPackage.IndexPackage getIndexPackage() {
    return indexPackage;
  }

  public void setIndexPackage(ViewLogPackage.IndexPackage indexPackage) {
    this.indexPackage = indexPackage;
  }

  public UrlPackage.Vertical getVertical() {
    return vertical;
  }

  public void setVertical(UrlPackage.Vertical vertical) {
    this.vertical = vertical;
  }

}
