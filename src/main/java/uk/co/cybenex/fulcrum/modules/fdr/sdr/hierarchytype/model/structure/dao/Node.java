/*
 * Holds one tree node: a numeric id, three entity ids that default to "1", a parent link and a
 * list of children. The value "1" marks an entity id as unset. getType and getClientCode take the
 * first of party legal, internal entity and book that is not "1". Identity for equals, hashCode
 * and addChild's duplicate check comes from those three ids alone, while compareTo orders nodes by
 * name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.TreeData;

/**
 * Internal structure node
 * Can be serialized
 */
public class Node implements Serializable, Comparable<Node>, Cloneable{

	private static final long serialVersionUID = 1L;
	
	private BigDecimal id;
	/**
	 * Leave these at "1" unless set: both getType and getClientCode test against that exact
	 * string.
	 */
	private String partyLegalId = "1";
    private String internalEntityId = "1";
    private String bookId = "1";
    private BigDecimal nodeType = BigDecimal.ONE;
    private String active = "A";
	private String name;
	private Node parent = null;
	private boolean isExternalEntity = false, isInternalEntity = false;
	
	//used for master-detail trees.
	private boolean visible = true;
	
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public Node(){
		super();
	}
	
	@Deprecated
	public Node(BigDecimal id){
		super();
		this.id = id;
		// The name defaults to the id's text, so id 42 gives "42" and a null id gives "null".
		this.name = String.valueOf(id);
	}
	
	public Node(BigDecimal id, String partyLegalId, 
            String internalEntityId, String bookId){
		this(id);
		this.partyLegalId = partyLegalId;
		this.internalEntityId = internalEntityId;
		this.bookId = bookId;
	}
	
	public String getType(){
		// The checks run in a fixed order of precedence. With partyLegalId "1" and
		// internalEntityId "7", the result is "ipe", whatever bookId holds.
		if(!"1".equals(partyLegalId)) return "party_legal";
		if(!"1".equals(internalEntityId)) return "ipe";
		if(!"1".equals(bookId)) return "book";
		return "none";
	}

	private List<Node> children = new ArrayList<Node>();
    private TreeData treeDataBean;

    public List<Node> getChildren(){
		return children;
	}
	
	/**
	 * Returns only the visible children
	 */
	public List<Node> getVisibleChildren(){
		// Builds a fresh list on each call, so changing it does not change the node's children.
		List<Node> visibleChildren = new ArrayList<Node>(); 
		for(Node child: children){
			if(child.isVisible()){
				visibleChildren.add(child);
			}
		}
		return visibleChildren;
	}

	public void setChildren(List<Node> children) {
		// Stores the given list itself and makes this node the parent of each child. A null list
		// is stored and then throws NullPointerException in the loop.
		this.children = children;
		for (Node child : children){
			child.setParent(this);
		}
	}
	
	/**
	 * Add child to the list of children
	 * @param child
	 */
	public void addChild(Node child){
		if(child==null) return;
		// contains uses equals, so a node with the same three entity ids but a different numeric
		// id counts as already present and is ignored, keeping its old parent.
		if(!children.contains(child)){
			children.add(child);
			child.setParent(this);
		}
	}

	public String getPartyLegalId() {
		return partyLegalId;
	}

	public void setPartyLegalId(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}

	public String getInternalEntityId() {
		return internalEntityId;
	}

	public void setInternalEntityId(String internalEntityId) {
		this.internalEntityId = internalEntityId;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Node getParent() {
		return parent;
	}

	public void setParent(Node parent) {
		// Only the back-reference changes; the parent's children list is not updated.
		this.parent = parent;
	}
	
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof Node)) return false;
		Node node = (Node)obj;
		// Passing each id through String.valueOf makes a null id compare equal to the string
		// "null" instead of throwing.
		return 	String.valueOf(bookId).equals(String.valueOf(node.bookId)) &&
				String.valueOf(internalEntityId).equals(String.valueOf(node.internalEntityId)) &&
				String.valueOf(partyLegalId).equals(String.valueOf(node.partyLegalId));
	}

	@Override
	public int hashCode(){
		// Built from the same three strings as equals, so equal nodes always share a hash.
		int h = String.valueOf(bookId).hashCode();
		h = 31*h + String.valueOf(internalEntityId).hashCode();
		return 31*h + String.valueOf(partyLegalId).hashCode();
	}

	@Override
	public int compareTo(Node o) {
		// A node with a null name sorts before any node that has a name.
		if(name == null) return o.name == null ? 0 : -1;
		if(o.name == null) return 1;
		// String.compareTo is case-sensitive, so "B" sorts before "a".
		return name.compareTo(o.name);
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public BigDecimal getNodeType() {
		return nodeType;
	}

	public void setNodeType(BigDecimal nodeType) {
		this.nodeType = nodeType;
	}

	/**
	 * Returns string that is used for client to uniquely identify nodes
	 */
	public String getClientCode() {
		// This uses the same precedence as getType but falls back to the book id even when it is
		// "1". A node with all defaults gives "B_1", not a "none" value.
		if(!"1".equals(getPartyLegalId())) return "P_"+getPartyLegalId();
		if(!"1".equals(getInternalEntityId())) return "I_"+getInternalEntityId();
		return "B_"+getBookId();
	}
	
	public boolean isExternalEntity() {
		return isExternalEntity;
	}

	public void setExternalEntity(boolean isExternalEntity) {
		this.isExternalEntity = isExternalEntity;
	}

	public boolean isInternalEntity() {
		return isInternalEntity;
	}

	public void setInternalEntity(boolean isInternalEntity) {
		this.isInternalEntity = isInternalEntity;
	}
	
	
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Object.clone is shallow, so a copy shares the original's children list, parent and tree
		// data.
		return super.clone();
	}

	
	/**
	 * Because Node implements Cloneable, the clone call does not throw here, and null is returned
	 * only in the catch branch.
	 */
	public Node getCopy(){
		try {
			return (Node)this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setTreeDataBean(TreeData treeData) {
		this.treeDataBean = treeData;
	}
	
}
