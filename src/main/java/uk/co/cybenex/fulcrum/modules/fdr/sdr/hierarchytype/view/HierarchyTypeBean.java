/*
 * Holds the display values of one hierarchy type for a view through plain accessors, and derives
 * two outputs from its id: a one-entry request-parameter map and a link to the structure page.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view;

import java.util.HashMap;

public class HierarchyTypeBean
{

        public static final String PARAMETER_ID_HIERARCHYTYPES_ID = "id";
        
        private String id;
        private String name;
        private String code;
        private String hierarchyClass;
        private String activeFlag;
        private int unauthorizedChanges;
        private HashMap requestParameters;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getHierarchyClass() {
			return hierarchyClass;
		}

		public void setHierarchyClass(String hierarchyClass) {
			this.hierarchyClass = hierarchyClass;
		}

		public String getActiveFlag() {
			return activeFlag;
		}

		public void setActiveFlag(String activeFlag) {
			this.activeFlag = activeFlag;
		}
		
	    /**
	     * Builds a new map on every call, keyed by PARAMETER_ID_HIERARCHYTYPES_ID ("id") with the
	     * current id, so whatever setRequestParameters stored is replaced; a null id gives a map
	     * whose only key holds null.
	     */
	    public HashMap getRequestParameters(){
			requestParameters = new HashMap();
			requestParameters.put(PARAMETER_ID_HIERARCHYTYPES_ID,id);
			return requestParameters;
		}
	    
		public void setRequestParameters(HashMap requestParameters) {
			this.requestParameters = requestParameters;
		}

		public int getUnauthorizedChanges() {
			return unauthorizedChanges;
		}

		public void setUnauthorizedChanges(int unauthorizedChanges) {
			this.unauthorizedChanges = unauthorizedChanges;
		}

        /**
         * Concatenates the id into the query string, so id "42" gives "viewStructure.do?id=42" and
         * a null id gives "viewStructure.do?id=null".
         */
        public String getJumpAddres() {
			return "viewStructure.do?id="+id;
		}


}
