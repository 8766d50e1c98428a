/*
 * Backs a tree editor for the structure of one hierarchy type, keeping its state between requests.
 * getHierarchyType reads a hierarchy id left in the HTTP session and, when one is there, loads the
 * type and its node tree and resets the filters and cached lists. Until then, the page getters
 * keep returning the cached type. The lists of parties, internal entities and books that can be
 * dragged in are loaded lazily through NodeDAO, minus any node already in the tree. Drops and
 * deletes change only the in-memory tree, and update writes the whole tree through
 * HierarchyStructureDAO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.richfaces.component.UITree;
import org.richfaces.component.html.HtmlTree;
import org.richfaces.component.html.HtmlTreeNode;
import org.richfaces.event.DropEvent;
import org.richfaces.event.NodeExpandedEvent;
import org.richfaces.event.NodeSelectedEvent;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyStructureDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyTypeDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.Node;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.NodeDAO;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class TreeData implements Serializable
{
	private static final long serialVersionUID = -2919707527742533750L;
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger( TreeData.class);

	/**
	 * Session attribute that selects the hierarchy to edit; it is removed once read, so the tree
	 * is reloaded only once per selection.
	 */
	private static final String HIERARCHY_ID  = "HIERARCHY_ID";
	/**
	 * Hierarchy class values compared against getHierarchyClass to choose labels and accepted drop
	 * types.
	 */
	private static final String IPE_BOOK      = "IPE_BOOK";
	private static final String PARTY_LEGAL   = "PARTY_LEGAL";

	/**
	 * Top-level nodes of the working tree; changes stay here until update persists them.
	 */
	private List<Node> roots = new ArrayList<Node>();
	private HierarchyTypeBean hierarchyType = null;
	/**
	 * User name taken from the session on every getHierarchyType call, then passed to
	 * HierarchyStructureDAO.update.
	 */
	private String user;
	private boolean permissionToUpdate = false;
	
	
	private HierarchyTypeBean getHierarchyType() {
		
		// Reads the session without creating one (getSession(false)).
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String hierarchyId  = (String) session.getAttribute( HIERARCHY_ID);
		FDRUser fdrUser     = (FDRUser) session.getAttribute("uk.co.cybenex.security.userId");
		user = fdrUser.getUserName();
		
		// A null id means nothing new was selected, so the cached hierarchyType is returned
		// unchanged.
		if ( hierarchyId != null) {
			hierarchyType = new HierarchyTypeDAO().getHierarchyTypeById( hierarchyId);
			// The attribute must be removed before loadTree, because loadTree calls back into this
			// method; with the id gone, that inner call returns the type just loaded instead of
			// recursing again.
			session.removeAttribute(HIERARCHY_ID);
			loadTree();
			// Nulling the three sets makes getPL, getIPE, getBook and getMessage reload them for
			// the new hierarchy.
			parties = null;
			ipes    = null;
			books   = null;
			filterInternalExternalFlag = "";
			filterEntityName           = "";
			filterParty                = "";
			filterIPE                  = "";
			filterBook                 = "";
			nodeOpenMap                = new HashMap<UITree, Boolean>( );
			permissionToUpdate         = checkPermissionToUpdate( fdrUser);
		}
		return hierarchyType;
	}
	
	
	/**
	 * Checks to see if the given user has permission to update hierarchy structures
	 * @param user FDRUser  User to check permission for
	 * @return boolean      true if the update task is among the user's allowed tasks
	 */
	private boolean checkPermissionToUpdate( FDRUser  user) {
	  // Returns on the first matching task id; an empty task list gives false.
	  for( Object o : user.getAllowedTaskList()) {
      TaskDO task = (TaskDO)o;
      if ( "task.static.data.hierarchytypes.update".equals( task.getTaskId())) {
        return true;
      }
    }
    return false;
  }

	
	private void loadTree() {
		roots = new NodeDAO().getStructure( getHierarchyType().getId());
	}
	
	public String getHierarchyName() {
		return getHierarchyType().getName() == null ? "" :  getHierarchyType().getName();
	}
	
	public String getHierarchyClass() {
		return getHierarchyType().getHierarchyClass();
	}
	
	public String getHierarchyNiceClass() {
		if (getHierarchyClass().equals(IPE_BOOK)) {
			return MessageResourcesHelper.getMessage("label.hierarchytypes.list.ipe.and.book");
		} else if (getHierarchyClass().equals(PARTY_LEGAL)) {
			return MessageResourcesHelper.getMessage("label.hierarchytypes.list.party.legal");
		}
		// Any class other than the two known ones has no label and yields null.
		return null;
	}

	public String getAcceptedTypesParty() {
		if (getHierarchyClass().equals(IPE_BOOK)) {
			return "ipe";
		}
		return "party_legal";
	}
	
	public String getAcceptedTypesIPE() {
		if (getHierarchyClass().equals(IPE_BOOK)) {
			return "ipe,book";
		}
		// Returns the four-letter text "null", not a null reference.
		return "null";
	}

	public List<Node> getData() {
		
		// Only the top-level nodes are filtered; filterTree does not descend into children, so a
		// child keeps whatever visibility it already had.
		filterTree(roots);
		if (roots != null) {
			List<Node> retval = new ArrayList<Node>();
			for(Node root: roots){
				if (root.isVisible()){
					retval.add(root);
				}
			}
			return retval;
		} else {
			// A null roots list is returned as null rather than as an empty list.
			return roots;
		}
	}
	
	public void filterTree(List<Node> roots){
		if (roots == null) {
			return;
		} else {
			for(Node root: roots){
				filterNode(root);
			}
		}
	}
	
	private void filterNode(Node node){
		// Visibility is reset first, so a node hidden by an earlier filter reappears once the
		// filter no longer excludes it.
		node.setVisible(true);
		if (
				(!node.isExternalEntity() && "E".equals(filterInternalExternalFlag))
				||
				(!node.isInternalEntity() && "I".equals(filterInternalExternalFlag))
		) {
			node.setVisible(false);
		} else if ("party_legal".equals(node.getType()) && filterEntityName != null && !"".equals(filterEntityName)) {
			// A trailing asterisk means a case-insensitive prefix match, so "Acm*" shows "ACME
			// Ltd"; without it, the whole name must match ignoring case.
			if (filterEntityName.endsWith("*") && !node.getName().toLowerCase().startsWith(filterEntityName.substring(0, filterEntityName.length()-1).toLowerCase())){
				node.setVisible(false);
			} else if (!filterEntityName.endsWith("*") && !node.getName().toLowerCase().equals(filterEntityName.toLowerCase())){
				node.setVisible(false);
			}
		}
	}
	
	private String filterParty  = "";
	private String filterIPE    = "";
	private String filterBook   = "";
	private String filterInternalExternalFlag = "";
	/**
	 * Starts as null, unlike the other filters, until getHierarchyType resets it to an empty
	 * string; filterNode checks for both.
	 */
	private String filterEntityName;
	
	public String loadReferenceData()
	{
		// Gathers every node at every depth; a TreeSet without a comparator needs Node to be
		// Comparable.
		Set tree = treeToSet(roots);
		// Each query receives the filter text, the ids of that type already in the tree and the
		// row limit.
		parties  = new NodeDAO().getParties(filterParty,       treeToList(roots, "party_legal"), getMaxRecords());
		ipes     = new NodeDAO().getInternalEntites(filterIPE, treeToList(roots, "ipe"),           getMaxRecords());
		books    = new NodeDAO().getBooks(filterBook,          treeToList(roots, "book"),          getMaxRecords());
		// Removing the tree's nodes again keeps anything already placed out of the lists offered
		// for dragging.
		parties.removeAll(tree);
		ipes.removeAll(tree);
		books.removeAll(tree);
		// Returning null from a JSF action keeps the current view.
		return null; 
	}

	private Set treeToSet(List<Node> roots){
		Set set = new TreeSet();
		if (roots == null) {
			return set;
		} else {
			for(Node root: roots){
				if (root != null) {
					set.addAll(treeToSet(root.getChildren()));
					set.add(root);
				}
			}
			return set;	
		}		
	}
	
  private List<String> treeToList(List<Node> roots, String type){
    List<String> list = new LinkedList<String>();
    if (roots == null) {
      return list;
    } else {
      for(Node root: roots){
        if (root != null) {
          // Children are collected before their parent, so ids come out depth first.
          list.addAll(treeToList(root.getChildren(), type));
          String nodeID = "";
          if ("party_legal".equals(root.getType())){
             nodeID = root.getPartyLegalId();
          } else if ("ipe".equals(root.getType())){
            nodeID = root.getInternalEntityId();
          } else if ("book".equals(root.getType())){
            nodeID = root.getBookId();
          }
          // Only nodes of the requested type add their id, so the empty default never reaches the
          // list for the three known types.
          if (root.getType().equals(type)){
            list.add(nodeID);
          }
        }
      }  
      return list;
    }   
  }
	
	/**
	 * Cached lists of draggable nodes; null means not loaded yet.
	 */
	private Set<Node> parties;
	private Set<Node> books;
	private Set<Node> ipes;
	
	public List getPL(){
		// One null set triggers a reload of all three.
		if (parties == null) {
			loadReferenceData();
		}
		// Returns a new list, so callers cannot change the cached set through it.
		return new ArrayList(parties);
	}
	
	public List getIPE(){
		if (ipes == null) {
			loadReferenceData();
		}
		return new ArrayList(ipes);
	}
	
	public List getBook(){
		if (books == null) {
			loadReferenceData();
		}
		return new ArrayList(books);
	}

	public void processDrop(DropEvent event) {
		// Clearing saved keeps getMessage from showing a stale success message after a new edit.
		saved = false;
        Object drop = event.getDropValue();
        Object drag = event.getDragValue();
        if (!(drag instanceof Node)) {
        	return;
        }
        Node newNode = (Node)drag;
        // A node with no stored id is saved first, and the node that saveNode returns is the one
        // placed in the tree.
        if (new NodeDAO().getNodeId(newNode) == null){
        	newNode = new NodeDAO().saveNode((Node)drag);
        }
        // The text "tree" marks a drop on the tree itself, making the node a new root; any other
        // drop value is treated as the parent Node.
        if("tree".equals(drop)) {  
            roots.add(newNode);
            loadReferenceData();
        } else {
            Node parent = (Node)drop;
            parent.addChild(newNode);
        }
        // The dropped node is taken out of its list so it can't be dragged in twice.
        if ("party_legal".equals(newNode.getType())){
        	parties.remove(newNode);
        } else if ("ipe".equals(newNode.getType())){
        	ipes.remove(newNode);
        } else if ("book".equals(newNode.getType())){
        	books.remove(newNode);
        }
    }

	public String delete() {
        if (selected == null) {
            return null;
        }
        
        if (selected.getParent() == null) {
            roots.remove(selected);
            // Reloading returns the removed node, and its removed descendants, to the draggable
            // lists.
            loadReferenceData();
        } else {
            selected.getParent().getChildren().remove(selected);
            loadReferenceData();
        }

        //no need to store in db till its been committed, can redo tree in cache.
        
        return null;
    }
	
	public String update() throws SDRException {
		// The id returned by this first call is needed by updateTree, so the two calls must stay
		// in this order.
		BigDecimal authId = new HierarchyStructureDAO().update(hierarchyType.getId(), user);
		new HierarchyStructureDAO().updateTree(roots, authId, hierarchyType.getId());
		// Makes the next getMessage call show the success message once.
		saved = true;
		return null;
	}
	
	private boolean saved = false;
	/**
	 * Last node clicked in the tree, set by processSelection and consumed by delete.
	 */
	private Node selected = null;
	
    public void processSelection(NodeSelectedEvent event) {
        HtmlTreeNode treeNode = (HtmlTreeNode) event.getSource();
        selected = (Node) treeNode.getData();
    }

    private HtmlTree tree = new HtmlTree();

	public void setTree(HtmlTree tree) {
		this.tree = tree;
	}

	public HtmlTree getTree() {
		return tree;
	}
	
	

	public String getFilterParty() {
		return filterParty;
	}

	public void setFilterParty(String filterParty) {
		this.filterParty = filterParty;
	}
	
	
	public String getFilterIPE() {
		return filterIPE;
	}

	public void setFilterIPE(String filterIPE) {
		this.filterIPE = filterIPE;
	}

	public String getFilterBook() {
		return filterBook;
	}

	public void setFilterBook(String filterBook) {
		this.filterBook = filterBook;
	}

	private Map<UITree, Boolean> nodeOpenMap = new HashMap<UITree, Boolean>( );
	
	public Boolean nodeOpened( UITree node) {
		return true;
	}
	
    public void processExpand(NodeExpandedEvent event) {
        if (event == null) {
            return;
        }
        
        
        if (event.getSource() instanceof Node) {
            return;
        }
    }

	public String getFilterInternalExternalFlag() {
		return filterInternalExternalFlag;
	}

	public void setFilterInternalExternalFlag(String filterInternalExternalFlag) {
		this.filterInternalExternalFlag = filterInternalExternalFlag;
	}
	
	public String getFilterEntityName() {
		return filterEntityName;
	}

	public void setFilterEntityName(String filterEntityName) {
		this.filterEntityName = filterEntityName;
	}

	public String getMessage() {
		String message = "";
		if (parties == null && books == null && ipes == null){
			loadReferenceData();
		}
		// A set holding at least maxRecords nodes may have been cut off by the limit; with a limit
		// of 200 and 200 parties, a warning is added.
		if (parties != null && parties.size() >= getMaxRecords().intValue()) {
			message += MessageResourcesHelper.getMessage("label.hierarchy.structure.toomanyparties", getMaxRecords().toString()) + " ";
		}
		if (ipes != null && ipes.size() >= getMaxRecords().intValue()) {
			message += MessageResourcesHelper.getMessage("label.hierarchy.structure.toomanyipes", getMaxRecords().toString()) + " ";
		}
		if (books != null && books.size() >= getMaxRecords().intValue()) {
			message += MessageResourcesHelper.getMessage("label.hierarchy.structure.toomanybooks", getMaxRecords().toString()) + " ";
		}
		// A pending save message replaces any limit warnings, and the flag is cleared so it shows
		// only once.
		if (saved) {
			String structureLabel = MessageResourcesHelper.getMessage("label.hierarchy.structure.structure");
			saved = false;
			message = MessageResourcesHelper.getMessage("message.static.update", structureLabel);
		}
		return message;
	}

  public boolean isPermissionToUpdate() {
    return permissionToUpdate;
  }

  /**
   * Shared by all instances and read from the message resources only on first use.
   */
  private static Integer maxRecords = null;
  public static Integer getMaxRecords()
  {
    if ( maxRecords != null) {
      return maxRecords;
    }
    
    String maxRec = MessageResourcesHelper.getMessage( "hierarchytype.structure.max.rows.per.page");
    if ( maxRec != null) {
      // A value that isn't a whole number makes parseInt throw NumberFormatException.
      maxRecords = Integer.parseInt( maxRec);
    }
    else {
      // no configured limit
      maxRecords = Integer.MAX_VALUE;
    }

    return maxRecords;
  }

}
