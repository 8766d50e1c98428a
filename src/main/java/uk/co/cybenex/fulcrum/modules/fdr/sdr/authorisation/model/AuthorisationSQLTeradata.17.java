package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Teradata SQL text for authorisation static data. Includes the queries which select
 * changed values for engine parameter sets, engine run controls, general codes and
 * general lookups.
 */
public class AuthorisationSQLTeradata
{
    // Each query yields one CHANGED_VALUES column of "key=old|~|new;" entries
    public static final String SELECT_STATIC_DATA_ENGINE_PARAMETER_SET =
        "SELECT  "+
        "    case COALESCE(trim(EPS_PARAMETER_SET_ID (FORMAT '--(12)')),'') "+
        "when COALESCE(trim(EPSA_PARAMETER_SET_ID (FORMAT '--(12)')),'') "+
        "then '' "+
        "else 'engine.parameter.set.parameter.set.id='||COALESCE(trim(BOTH FROM (cast(EPS_PARAMETER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EPSA_PARAMETER_SET_ID as varchar(1000)))),'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(EPS_PARAMETER_SET_NAME,'') "+
        "when COALESCE( EPSA_PARAMETER_SET_NAME,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.name='||COALESCE(EPS_PARAMETER_SET_NAME,'NULL')||'|~|'||COALESCE(EPSA_PARAMETER_SET_NAME,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(EPS_ACTIVE,'') "+
        "when COALESCE( EPSA_ACTIVE,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.active='||COALESCE(EPS_ACTIVE,'NULL')||'|~|'||COALESCE(EPSA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES "+
        " FROM FR_AUTH_ENGINE_PARAMETER_SET "+
        "        LEFT OUTER JOIN FR_ENGINE_PARAMETER_SET "+
        "         ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID "+
        " WHERE EPSA_AUTH_ID = :1 ";

    /**
     * Rows come from the auth table, and the live table is left-joined on the run control id, so
     * an auth row with no live match still yields a row, with each differing column shown as
     * NULL|~|auth value.
     */
    public static final String SELECT_STATIC_DATA_ENGINE_RUN_CONTROL =
        "SELECT  "+
        "    case COALESCE(ERC_ENG_ENGINE_ID,'') "+
        "when COALESCE( ERCA_ENG_ENGINE_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.engine.id='"+
        "||COALESCE(ERC_ENG_ENGINE_ID,'NULL')||'|~|'||COALESCE(ERCA_ENG_ENGINE_ID,'NULL') "+
        "end ||';' "+
        "  "+
        "||case COALESCE(ERC_P_PROCESS_ID,'') "+
        "when COALESCE( ERCA_P_PROCESS_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.process.id='||COALESCE(ERC_P_PROCESS_ID,'NULL')||'|~|'||COALESCE(ERCA_P_PROCESS_ID,'NULL') "+
        "end ||';' "+
        "" +
        "  ||case CAST( CAST( COALESCE(ERC_P_DATE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT "+
          "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" + ") AS TIMESTAMP) " +
        " when CAST( CAST( COALESCE( ERCA_P_DATE_FROM,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT " +
          "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" + ") AS TIMESTAMP) " +
        " then  '' else  " +
        "'engine.run.control.edit.date.from=' || COALESCE(cast((cast(ERC_P_DATE_FROM as Format " +
              "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ERCA_P_DATE_FROM as Format " +
              "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'"+")) as varchar(30)),'NULL') " +
        "end ||';' "+
        "  " +

        "||case CAST( CAST( COALESCE(ERC_P_DATE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT "+
          "'"+ ApplicationUtils.getTeradataGlobalDateFormat()+"'"+ ") AS TIMESTAMP) " +
        " when CAST( CAST( COALESCE( ERCA_P_DATE_TO,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'"+ ") AS TIMESTAMP) " +
        " then  '' else  " +
        "'engine.run.control.edit.date.to=' || COALESCE(cast((cast(ERC_P_DATE_TO as Format " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ERCA_P_DATE_TO as Format " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_EFS_FILTER_SET_ID,'') "+
        "when COALESCE( ERCA_EFS_FILTER_SET_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.filter.set.id='"+
        "||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERC_EFS_FILTER_SET_ID ) ),'NULL')||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERCA_EFS_FILTER_SET_ID ) ),'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_EPS_PARAMETER_SET_ID,'') "+
        "when COALESCE( ERCA_EPS_PARAMETER_SET_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.parameter.set.id='||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERC_EPS_PARAMETER_SET_ID ) ),'NULL')"+
        "||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERCA_EPS_PARAMETER_SET_ID ) ) ,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_ACTIVE,'') "+
        "when COALESCE( ERCA_ACTIVE,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.active='||COALESCE(ERC_ACTIVE,'NULL')||'|~|'||COALESCE(ERCA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES " +
        " FROM FR_AUTH_ENGINE_RUN_CONTROL "+
        "        LEFT OUTER JOIN FR_ENGINE_RUN_CONTROL "+
        "         ON ERCA_ENGINE_RUN_CONTROL_ID = ERC_ENGINE_RUN_CONTROL_ID "+
        " WHERE ERCA_AUTH_ID = :1 ";


    /**
     * The live table is joined on both the code id and the code type id. So when a live row
     * matches, those two segments are always empty, because both sides are equal by the join.
     */
    public static final String SELECT_STATIC_DATA_GENERAL_CODES =
        "SELECT  "+
        "    case COALESCE(GC_GENERAL_CODE_ID,'') "+
        "when COALESCE( GCA_GENERAL_CODE_ID,'') "+
        "then '' "+
        "else 'general.code.id='||COALESCE(GC_GENERAL_CODE_ID,'NULL')||'|~|'||COALESCE(GCA_GENERAL_CODE_ID,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_GCT_CODE_TYPE_ID,'') "+
        "when COALESCE( GCA_GCT_CODE_TYPE_ID,'') "+
        "then '' "+
        "else 'general.code.type.id='||COALESCE(GC_GCT_CODE_TYPE_ID,'NULL')||'|~|'||COALESCE(GCA_GCT_CODE_TYPE_ID,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_CODE,'') "+
        "when COALESCE( GCA_CLIENT_CODE,'') "+
        "then '' "+
        "else 'general.code.client.code='||COALESCE(GC_CLIENT_CODE,'NULL')||'|~|'||COALESCE(GCA_CLIENT_CODE,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_DESCRIPTION,'') "+
        "when COALESCE( GCA_DESCRIPTION,'') "+
        "then '' "+
        "else 'general.code.description='||COALESCE(GC_DESCRIPTION,'NULL')||'|~|'||COALESCE(GCA_DESCRIPTION,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT1,'') "+
        "when COALESCE( GCA_CLIENT_TEXT1,'') "+
        "then '' "+
        "else 'general.code.text1='||COALESCE(GC_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT1,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT2,'') "+
        "when COALESCE( GCA_CLIENT_TEXT2,'') "+
        "then '' "+
        "else 'general.code.text2='||COALESCE(GC_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT2,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT3,'') "+
        "when COALESCE( GCA_CLIENT_TEXT3,'') "+
        "then '' "+
        "else 'general.code.text3='||COALESCE(GC_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT3,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT4,'') "+
        "when COALESCE( GCA_CLIENT_TEXT4,'') "+
        "then '' "+
        "else 'general.code.text4='||COALESCE(GC_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT4,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT5,'') "+
        "when COALESCE( GCA_CLIENT_TEXT5,'') "+
        "then '' "+
        "else 'general.code.text5='||COALESCE(GC_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT5,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT6,'') "+
        "when COALESCE( GCA_CLIENT_TEXT6,'') "+
        "then '' "+
        "else 'general.code.text6='||COALESCE(GC_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT6,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT7,'') "+
        "when COALESCE( GCA_CLIENT_TEXT7,'') "+
        "then '' "+
        "else 'general.code.text7='||COALESCE(GC_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT7,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT8,'') "+
        "when COALESCE( GCA_CLIENT_TEXT8,'') "+
        "then '' "+
        "else 'general.code.text8='||COALESCE(GC_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT8,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT9,'') "+
        "when COALESCE( GCA_CLIENT_TEXT9,'') "+
        "then '' "+
        "else 'general.code.text9='||COALESCE(GC_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT9,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT10,'') "+
        "when COALESCE( GCA_CLIENT_TEXT10,'') "+
        "then '' "+
        "else 'general.code.text10='||COALESCE(GC_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT10,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_ACTIVE,'') "+
        "when COALESCE( GCA_ACTIVE,'') "+
        "then '' "+
        "else 'general.code.active='||COALESCE(GC_ACTIVE,'NULL')||'|~|'||COALESCE(GCA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES "+
        " FROM FR_AUTH_GENERAL_CODES "+
        "        LEFT OUTER JOIN FR_GENERAL_CODES "+
        "         ON GCA_GENERAL_CODE_ID = GC_GENERAL_CODE_ID "+
        " AND GCA_GCT_CODE_TYPE_ID = GC_GCT_CODE_TYPE_ID "+
        " WHERE GCA_AUTH_ID = :1 ";


    //General Lookup
    public static final String SELECT_STATIC_DATA_GENERAL_LOOKUP =
	        "SELECT  " +
	  
	        "  case COALESCE(LK_EFFECTIVE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "when COALESCE( AGL_EFFECTIVE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "then  '' " +
	        "else  'UTGL_EFFECTIVE_FROM=' " +
	        "|| COALESCE(cast((cast(LK_EFFECTIVE_FROM as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' " +
	        "|| COALESCE(cast((cast(AGL_EFFECTIVE_FROM as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') " +
	        "end ||';' " +
	  
	        "  " +
	  
	        "||case COALESCE(LK_EFFECTIVE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "when COALESCE( AGL_EFFECTIVE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "then  '' " +
	        "else  'UTGL_EFFECTIVE_TO=' " +
	        "|| COALESCE(cast((cast(LK_EFFECTIVE_TO as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' " +
	        "|| COALESCE(cast((cast(AGL_EFFECTIVE_TO as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') " +
	        "end ||';' "+
	  
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY1,'') " +
	        "when COALESCE( AGL_MATCH_KEY1,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY1='||COALESCE(LK_MATCH_KEY1,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY1,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY2,'') " +
	        "when COALESCE( AGL_MATCH_KEY2,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY2='||COALESCE(LK_MATCH_KEY2,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY2,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY3,'') " +
	        "when COALESCE( AGL_MATCH_KEY3,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY3='||COALESCE(LK_MATCH_KEY3,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY3,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY4,'') " +
	        "when COALESCE( AGL_MATCH_KEY4,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY4='||COALESCE(LK_MATCH_KEY4,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY4,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY5,'') " +
	        "when COALESCE( AGL_MATCH_KEY5,'') then '' " +
	        "else 'UTGL_MATCH_KEY5='||COALESCE(LK_MATCH_KEY5,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY5,'NULL') " +
	        "end ||';' " +
	        "  " +
    		   "||case COALESCE(LK_MATCH_KEY6,'') " +
	        "when COALESCE( AGL_MATCH_KEY6,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY6='||COALESCE(LK_MATCH_KEY6,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY6,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY7,'') " +
	        "when COALESCE( AGL_MATCH_KEY7,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY7='||COALESCE(LK_MATCH_KEY7,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY7,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY8,'') " +
	        "when COALESCE( AGL_MATCH_KEY8,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY8='||COALESCE(LK_MATCH_KEY8,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY8,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY9,'') " +
	        "when COALESCE( AGL_MATCH_KEY9,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY9='||COALESCE(LK_MATCH_KEY9,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY9,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY10,'') " +
	        "when COALESCE( AGL_MATCH_KEY10,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY10='||COALESCE(LK_MATCH_KEY10,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY10,'NULL') " +
	        "end ||';' "+
	  
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE1,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE1,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE1='||COALESCE(LK_LOOKUP_VALUE1,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE1,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE2,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE2,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE2='||COALESCE(LK_LOOKUP_VALUE2,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE2,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE3,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE3,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE3='||COALESCE(LK_LOOKUP_VALUE3,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE3,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE4,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE4,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE4='||COALESCE(LK_LOOKUP_VALUE4,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE4,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE5,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE5,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE5='||COALESCE(LK_LOOKUP_VALUE5,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE5,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE6,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE6,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE6='||COALESCE(LK_LOOKUP_VALUE6,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE6,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE7,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE7,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE7='||COALESCE(LK_LOOKUP_VALUE7,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE7,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE8,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE8,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE8='||COALESCE(LK_LOOKUP_VALUE8,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE8,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE9,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE9,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE9='||COALESCE(LK_LOOKUP_VALUE9,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE9,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE10,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE10,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE10='||COALESCE(LK_LOOKUP_VALUE10,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE10,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_ACTIVE,'') " +
	        "when COALESCE( AGL_ACTIVE,'') " +
	        "then '' " +
	        "else 'UTGL_ACTIVE='||COALESCE(LK_ACTIVE,'NULL')||'|~|'||COALESCE(AGL_ACTIVE,'NULL') " +
	        "end ||';' " +
	  
	        "  " +
	        "||case COALESCE(b.LPG_ID,'') " +
	        "when COALESCE(a.LPG_ID,'') " +
	        "then '' " +
	        "else 'LPG_ID='||COALESCE(trim(BOTH FROM (cast(cast(b.LPG_ID as integer) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(cast(a.LPG_ID as integer) as varchar(1000)))),'NULL') " +
	        "end ||';' " +
	  
	        " AS CHANGED_VALUES " +
	  
	        " FROM FR_AUTH_GENERAL_LOOKUP a" +
	        "        LEFT OUTER JOIN FR_GENERAL_LOOKUP b" +
	        "          ON AGL_LOOKUP_KEY_ID = LK_LOOKUP_KEY_ID " +
	  
	        " WHERE AGL_AUTH_ID = :1 ";


}
