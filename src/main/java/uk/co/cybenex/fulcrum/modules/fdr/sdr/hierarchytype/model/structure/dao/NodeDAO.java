/*
 * Builds and runs the SQL that looks up active parties, internal entities and books by name, finds
 * or inserts organisation network nodes, and loads a hierarchy's parent-child structure. Each
 * public method branches on DatabaseDialectUtil.getDialect(): Oracle text is used as written with
 * positional parameters, while Teradata text goes through prepareSQL and has some values written
 * straight into the SQL. The three search methods share one shape: normalise the filter, splice
 * the exclusion list into the statement, query, then map each row to a Node collected in a
 * TreeSet. saveNode inserts a row and then calls getNodeId to read back the generated node id.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class NodeDAO extends GenericDAO {

	/**
	 * Id 1 is always excluded from searches. getStructure also treats a parent id of 1 as meaning
	 * that the child is a root.
	 */
	private static final String DEFAULT_NODE_ID = "1";

	/**
	 * The :excludedList token is replaced by text, not bound. Rownum is applied after the inner
	 * order by 2, so the first rows by name are kept, and rownum < :2 caps them at maxRecords - 1.
	 */
	private final String sqlParty = "select * from (" + 
				"select PL_PARTY_LEGAL_ID, PL_FULL_LEGAL_NAME, PL_INT_EXT_FLAG from " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL " + 
				"where PL_ACTIVE = 'A' and PL_PARTY_LEGAL_ID not in ( '" + 
						DEFAULT_NODE_ID + "' :excludedList ) and upper(PL_FULL_LEGAL_NAME) LIKE :1 order by 2) where rownum < :2";
	
	/**
	 * Top :maxRec is replaced by text and caps the result at maxRecords rows. The ordering by name
	 * is done in the outer select around sel1.
	 */
	private final String sqlPartyTeradata = "select top :maxRec * from (" + 
			"select PL_PARTY_LEGAL_ID, PL_FULL_LEGAL_NAME, PL_INT_EXT_FLAG from " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL " + 
			"where PL_ACTIVE = 'A' and PL_PARTY_LEGAL_ID not in ( " + 
			DEFAULT_NODE_ID + " :excludedList ) and upper(PL_FULL_LEGAL_NAME) LIKE :1 ) sel1 order by 2 ";

	/**
	 * A null or blank filter becomes "%", which matches every name. Otherwise each "*" becomes "%"
	 * and the result is upper-cased to match the upper() on the name column. For example, "ab*"
	 * gives "AB%". No wildcard is added, so "abc" matches only a name equal to ABC.
	 */
	private String prepareFilter(String filter) {
		if (filter == null || "".equals(filter.trim())) {
			filter = "%";
		}
		return filter.replace( "*", "%").toUpperCase();
	}

	/**
	 * Re-renders an id as a plain number for Teradata's unquoted IN list. For example, " 42 "
	 * gives "42" and "1e3" gives "1000". A null id gives the SQL word null. Text that is not
	 * numeric makes BigDecimal throw NumberFormatException.
	 */
	private String toNumericLiteral(String id) {
		if (id == null) {
			return "null";
		}
		return new BigDecimal(id.trim()).toPlainString();
	}
	/**
	 * excludeIDs must not be null, though it may be empty, which leaves only id 1 excluded. Names
	 * that the Node ordering treats as equal are kept once in the returned TreeSet.
	 */
	public Set<Node> getParties(String filter, List<String> excludeIDs, Integer maxRecords) {
		
		filter = prepareFilter(filter);
		String statementSQL = "";
		String excludedIDs = "";
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			for (String sID : excludeIDs) {
				// Each id is quoted with its single quotes doubled and prefixed by a comma, so it
				// follows the fixed '1'. For example, ["7","O'B"] gives not in ('1', '7', 'O''B').
				excludedIDs = excludedIDs.concat(", '" + String.valueOf(sID).replace("'", "''") + "'");				
			}
			
			statementSQL = sqlParty;
			// The substitution is done before the query runs because the list length varies. Only
			// the filter and the row cap are bound.
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter, maxRecords};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			for (String sID : excludeIDs) {
				excludedIDs = excludedIDs.concat(", " + toNumericLiteral(sID) );
			}
			// prepareSQL is applied before the :maxRec and :excludedList tokens are replaced. Only
			// the filter remains as a bound parameter.
			statementSQL = prepareSQL(sqlPartyTeradata);
			statementSQL = statementSQL.replace(":maxRec", maxRecords.toString());
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter};
		}
		// If the dialect is neither Oracle nor Teradata, the statement is still the empty string
		// and params is still null at this point.
		List<Row> rows = findObjects(statementSQL, params);

		Set<Node> result = new TreeSet<Node>();
		
		// A null row list yields an empty set rather than null.
		if (rows == null) {
			return result;
		}
		
		for (Row r:rows) {
			Node o = new Node();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// String.valueOf turns a null column into the text "null".
				o.setPartyLegalId(String.valueOf(r.get("PL_PARTY_LEGAL_ID")));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// On Teradata the id column is cast to BigDecimal before getLongString converts
				// it.
				o.setPartyLegalId( this.getLongString((BigDecimal) r.get("PL_PARTY_LEGAL_ID")));
			}
			o.setName(String.valueOf(r.get("PL_FULL_LEGAL_NAME")));				
			// Only "I" and "E" set a flag. Any other value, including null, leaves both flags
			// unset.
			if ("I".equals(String.valueOf(r.get("PL_INT_EXT_FLAG")))) {
				o.setInternalEntity(true);
			}
			else if ("E".equals(String.valueOf(r.get("PL_INT_EXT_FLAG")))) {
				o.setExternalEntity(true);
			}
			
			result.add(o);
		}
		return result;
	}
	
	private final String sqlInternalEntities =  "select * from ("
	    + "select IPE_INTERNAL_ENTITY_ID, IPE_ENTITY_REPORT_NAME from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
	  	"where IPE_ACTIVE  = 'A' and IPE_INTERNAL_ENTITY_ID not in ( '" + 
	  			DEFAULT_NODE_ID + "' :excludedList ) " +   
	  	"and upper(IPE_ENTITY_REPORT_NAME) like :1 order by 2) where rownum < :2";
	
	private final String sqlInternalEntitiesTeradata =  "select top :maxRec * from (" + 
  	    "select IPE_INTERNAL_ENTITY_ID, IPE_ENTITY_REPORT_NAME from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " +
  	  	"where IPE_ACTIVE  = 'A' and IPE_INTERNAL_ENTITY_ID not in ( " + DEFAULT_NODE_ID + " :excludedList ) " +   
  	  	"and upper(IPE_ENTITY_REPORT_NAME) like :1 ) sel1 order by 2 ";

	/**
	 * Follows the same filter, exclusion and dialect steps as getParties, against the internal
	 * entity table.
	 */
	public Set<Node> getInternalEntites(String filter, List<String> excludeIDs, Integer maxRecords) {
		
		filter = prepareFilter(filter);
		Object[] params = null;
		String statementSQL = "";
		String excludedIDs = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			for (String sID : excludeIDs) {
				// Quoted and escaped the same way as in getParties, to follow the literal '1' in
				// the IN list.
				excludedIDs = excludedIDs.concat(", '" + String.valueOf(sID).replace("'", "''") + "'");
			}
			statementSQL = sqlInternalEntities;
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter, maxRecords};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			for (String sID : excludeIDs) {
				excludedIDs = excludedIDs.concat(", " + toNumericLiteral(sID) );
			}			
			statementSQL = prepareSQL(sqlInternalEntitiesTeradata );
			statementSQL = statementSQL.replace(":maxRec", maxRecords.toString());
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter};
		}
		List<Row> rows = findObjects(statementSQL, params);

		Set<Node> result = new TreeSet<Node>();
		if (rows == null) {
			return result;
		}
		
		for (Row r:rows) {
			Node o = new Node();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				o.setInternalEntityId(String.valueOf(r.get("IPE_INTERNAL_ENTITY_ID")));				
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The Teradata id arrives as a BigDecimal column and is converted through
				// getLongString.
				o.setInternalEntityId(this.getLongString((BigDecimal) r.get("IPE_INTERNAL_ENTITY_ID")));				
			}
			o.setName(String.valueOf(r.get("IPE_ENTITY_REPORT_NAME")));
			result.add(o);
		}
		
		return result;
	}
	
	private final String sqlBooks =  "select * from ("
	    + "select BO_BOOK_ID, BO_BOOK_NAME from " + DatabaseUserName.getFdr() + ".FR_BOOK " +
	  	"where BO_ACTIVE = 'A' and BO_BOOK_ID not in ( '" + 
	  			DEFAULT_NODE_ID + "' :excludedList ) " +   
	  	"and upper(BO_BOOK_NAME) like :1 order by 2) where rownum < :2";
	
	
	private final String sqlBooksTeradata =  "select top :maxRec * from (" + 
    	    "select BO_BOOK_ID, BO_BOOK_NAME from " + DatabaseUserName.getFdr() + ".FR_BOOK " +
    	  	"where BO_ACTIVE = 'A' and BO_BOOK_ID not in ( " + DEFAULT_NODE_ID + " :excludedList ) " +   
    	  	"and upper(BO_BOOK_NAME) like :1 ) sel1 order by 2 ";

	/**
	 * Follows the same filter, exclusion and dialect steps as getParties, against the book table.
	 */
	public Set<Node> getBooks(String filter, List<String> excludeIDs, Integer maxRecords) {
		
		filter = prepareFilter(filter);
		Object[] params = null;
		String statementSQL = "";
		String excludedIDs = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			for (String sID : excludeIDs) {
				excludedIDs = excludedIDs.concat(", '" + String.valueOf(sID).replace("'", "''") + "'");				
			}
			statementSQL = sqlBooks;
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter, maxRecords};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			for (String sID : excludeIDs) {
				// Unquoted numeric literals, so a non-numeric book id fails here before any query
				// runs.
				excludedIDs = excludedIDs.concat(", " + toNumericLiteral(sID) );				
			}			
			statementSQL = prepareSQL(sqlBooksTeradata);
			statementSQL = statementSQL.replace(":maxRec", maxRecords.toString());
			statementSQL = statementSQL.replace(":excludedList", excludedIDs);
			params = new Object[] {filter};
		}
		
		List<Row> rows = findObjects(statementSQL, params);
		Set<Node> result = new TreeSet<Node>();
		if (rows == null) {
			return result;
		}
		
		for (Row r:rows) {
			Node o = new Node();
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				o.setBookId(String.valueOf(r.get("BO_BOOK_ID")));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				o.setBookId(this.getLongString((BigDecimal) r.get("BO_BOOK_ID")));				
			}
			o.setName(String.valueOf(r.get("BO_BOOK_NAME")));
			result.add(o);
		}
		
		return result;
	}
	
	/**
	 * Matches on all five attributes, so the lookup finds a node only when every key and the
	 * active flag and type agree.
	 */
	private final String sqlNode = 
			"select ON_ORG_NODE_ID from " + DatabaseUserName.getFdr() + ".FR_ORG_NETWORK where " + 
                   " ON_PL_PARTY_LEGAL_ID = :1 and ON_IPE_INTERNAL_ENTITY_ID = :2 and ON_BO_BOOK_ID = :3 and ON_ACTIVE= :4 and ON_ONT_ORG_NODE_TYPE_ID = :5 ";
	
	/**
	 * Returns the same node instance with its id set from the first matching row, or null when
	 * nothing matches. Further matches are ignored.
	 */
	public Node getNodeId(Node node) {
		String statementSQL = "";
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = sqlNode;
			params = new Object[] {
				node.getPartyLegalId(), node.getInternalEntityId(), node.getBookId(), node.getActive(), node.getNodeType()};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(sqlNode);
			// Teradata binds the three ids as BigDecimal values, while Oracle binds them as the
			// strings held on the node.
			params = new Object[] {
					convertStringToBigDecimal(node.getPartyLegalId()),
					convertStringToBigDecimal(node.getInternalEntityId()),
					convertStringToBigDecimal(node.getBookId()),
					node.getActive(), node.getNodeType()}; 
		}
		
		List<Row> rows = findObjects(statementSQL, params);
		if (rows == null || rows.size() == 0) {
			return null;
		}
		
		node.setId((BigDecimal)rows.get(0).get("ON_ORG_NODE_ID"));
		return node;
	}
	
	private final String sqlInsertNode = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_ORG_NETWORK " +  
  	" (ON_PL_PARTY_LEGAL_ID, ON_IPE_INTERNAL_ENTITY_ID, ON_BO_BOOK_ID, ON_ACTIVE, ON_ONT_ORG_NODE_TYPE_ID, ON_INPUT_BY, ON_ORG_NODE_CLIENT_CODE, ON_SI_SYS_INST_ID) " +
  	" values (:1, :2, :3, :4, :5, :6, :7, :8 )";
	
	/**
	 * The input-by and system-instance columns are always fixed to "FDR" and "Client Static". The
	 * returned node comes from a fresh getNodeId lookup, so it is null if the inserted row cannot
	 * be matched back on all five attributes.
	 */
	public Node saveNode(Node node) {

		String statementSQL = "";
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = sqlInsertNode;
			params = new Object[] {
				node.getPartyLegalId(), node.getInternalEntityId(), node.getBookId(), node.getActive(), node.getNodeType(), "FDR", node.getClientCode(), "Client Static"
			};
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(sqlInsertNode);
			params = new Object[] {
					convertStringToBigDecimal(node.getPartyLegalId()),
					convertStringToBigDecimal(node.getInternalEntityId()),
					convertStringToBigDecimal(node.getBookId()),
					node.getActive(), node.getNodeType(), "FDR", node.getClientCode(), "Client Static"};
		}
		
		saveObject(statementSQL, params);
		
		return getNodeId(node);
	}
	
	/**
	 * The name falls back from party name to entity report name to book name, then to ''. The
	 * joins drop inactive rows and id 1, so such nodes get their name from the next source in the
	 * chain.
	 */
	private String sqlStructure = "select ONS_ON_CHILD_ORG_NODE_ID, ONS_ON_PARENT_ORG_NODE_ID, ON_PL_PARTY_LEGAL_ID, ON_IPE_INTERNAL_ENTITY_ID, " + 
			"ON_BO_BOOK_ID, PL_INT_EXT_FLAG, " + 
			"NVL(PL_FULL_LEGAL_NAME, NVL(IPE_ENTITY_REPORT_NAME, NVL(BO_BOOK_NAME, ''))) name from " + DatabaseUserName.getFdr() + ".FR_ORG_NODE_STRUCTURE " +
			" left join " + DatabaseUserName.getFdr() + ".fr_org_network on ONS_ON_CHILD_ORG_NODE_ID = ON_ORG_NODE_ID  " + 
			" left join "  + DatabaseUserName.getFdr() + ".fr_party_legal on PL_PARTY_LEGAL_ID = ON_PL_PARTY_LEGAL_ID and PL_ACTIVE = 'A' and PL_PARTY_LEGAL_ID <> 1 " +
			" left join "  + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY on IPE_INTERNAL_ENTITY_ID = ON_IPE_INTERNAL_ENTITY_ID and IPE_ACTIVE = 'A' and IPE_INTERNAL_ENTITY_ID <> 1" +
			" left join "  + DatabaseUserName.getFdr() + ".FR_BOOK on BO_BOOK_ID = ON_BO_BOOK_ID and bo_ACTIVE = 'A' and BO_BOOK_ID <> 1 " +
			" where ONS_OHT_ORG_HIER_TYPE_ID  = :1 order by ONS_ON_PARENT_ORG_NODE_ID,ONS_ON_CHILD_ORG_NODE_ID";
	
	/**
	 * Builds the tree in two passes: the first creates a Node per child id, and the second links
	 * children under parents. Every parent id other than 1 must also appear as a child id in the
	 * same result, or nodes.get returns null.
	 */
	public List<Node> getStructure(Object hierarchyId) {
	
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = sqlStructure;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(sqlStructure);
			// Teradata has no NVL, so each "NVL(" is rewritten as COALESCE in the prepared text.
			statementSQL = statementSQL.replace("NVL(", "COALESCE(");
		}
		List<Row> rows = findObjects(statementSQL, new Object[] {hierarchyId});
		List<Node> roots = new ArrayList<Node>();
		
		if (rows == null || rows.size() == 0) {
			return roots;
		}
		
		// Keyed by child node id. If a child id occurs in several rows, the later row's Node
		// replaces the earlier one, and all links made in the second pass use that last instance.
		Map<BigDecimal, Node> nodes = new HashMap<BigDecimal, Node>();
		
		for (Row r: rows) {
			Node o = new Node();
			o.setId((BigDecimal) r.get("ONS_ON_CHILD_ORG_NODE_ID"));
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				o.setInternalEntityId(String.valueOf(r.get("ON_IPE_INTERNAL_ENTITY_ID")));
				o.setPartyLegalId(String.valueOf(r.get("ON_PL_PARTY_LEGAL_ID")));
				o.setBookId(String.valueOf(r.get("ON_BO_BOOK_ID")));
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				o.setInternalEntityId(this.getLongString((BigDecimal) r.get("ON_IPE_INTERNAL_ENTITY_ID")));
				o.setPartyLegalId(this.getLongString((BigDecimal) r.get("ON_PL_PARTY_LEGAL_ID")));
				o.setBookId( this.getLongString((BigDecimal) r.get("ON_BO_BOOK_ID")));
			}
			// The column is read under the upper-case key NAME, while the SQL alias is written in
			// lower case.
			o.setName(String.valueOf(r.get("NAME")));
			if ("I".equals(String.valueOf(r.get("PL_INT_EXT_FLAG")))) {
				o.setInternalEntity(true);
			}
			else if ("E".equals(String.valueOf(r.get("PL_INT_EXT_FLAG")))) {
				o.setExternalEntity(true);
			}
			nodes.put(o.getId(), o);
		}
		
		// Linking runs in a separate loop so that a parent created from a later row already exists
		// when its children are attached.
		for (Row r: rows) {
			BigDecimal childId = (BigDecimal) r.get("ONS_ON_CHILD_ORG_NODE_ID");
			BigDecimal parentId = (BigDecimal) r.get("ONS_ON_PARENT_ORG_NODE_ID");
			// if parentId == 1 we need to create root node
			if (!BigDecimal.ONE.equals(parentId)) {
				nodes.get(parentId).addChild(nodes.get(childId));  
			}
			else {
				roots.add(nodes.get(childId));
			}
		}
		
		return roots;
	}

}
