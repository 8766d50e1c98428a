/*
 * Writes a hierarchy type's parent–child node links into the batch structure table and records the
 * change through a stored procedure. The caller hands updateTree a forest of Node objects.
 * updateTree opens one connection and turns off auto-commit, and on Teradata it first takes write
 * locks. It then walks the tree with saveTree, which calls saveLink once per edge, and commits or
 * rolls back the whole set together. Each statement is chosen by the active dialect, and Teradata
 * text goes through prepareSQL first.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * DAO to save hierarchy structure into DB
 */
public class HierarchyStructureDAO extends GenericDAO {
	
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(HierarchyStructureDAO.class);
	
	/**
     * The sp to add a record into auth DB
     * @param hierarchyId
     * @param user
     * @return the value returned by the stored procedure
     */
    public BigDecimal update(BigDecimal hierarchyId, String user){
    	// The procedure arguments are positional: hierarchy id, then the current time as a
    	// Timestamp, then the user.
    	List row = new LinkedList();
        row.add(hierarchyId);
        row.add(new Timestamp(new Date().getTime()));
        row.add(user);
        String statementSQL = "";
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = DatabaseUserName.getGui()+".PG_UI_STAT_HIERARCHYTYPES.pr_ui_insert_struct";
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = DatabaseUserName.getGui()+".pr_ui_insert_struct";
            }

        }

        return saveObject(statementSQL, row, true);
    	
    }
	
    
    /**
     * Call with the top-level nodes and a shared connection. A node with no parent gets a link to
     * parent id 1. Each child then gets a link to its parent's id, and the method recurses into
     * the children. For a root R with child A, where A has child B, the links written are (1,R),
     * (R,A) and (A,B). Children must already have their parent set, as addChild and setChildren
     * do, or a recursive call would also link them to 1.
     */
    public void saveTree(Connection conn, List<Node> roots, BigDecimal authId, Object hierarchyId) throws SQLException{
    	if(roots == null) return;
    	
		for(Node root: roots){
			if(root.getParent()==null){
				saveLink(conn,authId,hierarchyId, BigDecimal.ONE, root.getId());
			}
			for(Node child: root.getChildren()){
				saveLink(conn,authId,hierarchyId, child.getParent().getId(), child.getId());
			}
			// Nodes in the recursive call have parents, so only their child links are written
			// here, and no edge is saved twice.
			saveTree(conn, root.getChildren(), authId, hierarchyId);
		}
    	
    }
    
    
	/**
	 * Every inserted link is marked active ('A'). The placeholder order is auth id, child id,
	 * parent id, hierarchy type id.
	 */
	private String sql = "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT_BATCH  "+   
    " (ONSAB_AUTH_ID, ONSAB_ON_CHILD_ORG_NODE_ID, ONSAB_ON_PARENT_ORG_NODE_ID, ONSAB_OHT_ORG_HIER_TYPE_ID, ONSAB_ACTIVE ) "+ 
    " VALUES (:1, :2, :3, :4, 'A') ";

	private String deleteSql = "DELETE FROM " + DatabaseUserName.getFdr() + ".FR_ORG_NODE_STRUCTURE "+
		" WHERE ONS_OHT_ORG_HIER_TYPE_ID = :1";
	public void clearOldLinks(Connection conn, String hierarchyId) throws SQLException{
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = deleteSql;
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(deleteSql);
            }
        }
		saveObject(conn, statementSQL, new Object[] {hierarchyId});
	}
    
	public void saveLink(Connection conn, BigDecimal authId, Object hierarchyId, BigDecimal parentId, BigDecimal childId) throws SQLException{
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = sql;
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(sql);
            }
    	}
		// The array follows the column order in the insert, so the child id comes before the
		// parent id even though the method's parameters list the parent first.
		saveObject(conn, statementSQL, new Object[]{authId, childId, parentId, hierarchyId});
	}
	
    public void updateTree(List<Node> roots, BigDecimal authId, Object hierarchyId) throws SDRException{
    	Connection conn = DatabaseUtil.getConnection();
    	
    	try {
    		// With auto-commit off, all link inserts from saveTree land in one transaction,
    		// committed below or rolled back on failure.
    		conn.setAutoCommit(false);
    		

    		// On Teradata, the control and batch tables are locked for write before any inserts
    		// run in this transaction.
    		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT_BATCH FOR WRITE;");
    		}
    		
        	saveTree(conn, roots, authId, hierarchyId);
        	conn.commit();
    		
    	} catch (SQLException e) {

    		try {
				// If the rollback itself fails, the rollback error is the one wrapped and thrown,
				// and the original error is not thrown.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateTree: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}

			logger.error("updateTree: ", e);
    		throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
    		logger.error("Unexpected error", e);			
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null ){
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("updateTree: ", e);
					throw new SDRException("Unable to execute SQL statement", e);
				}
			}
		}

    }    
}
