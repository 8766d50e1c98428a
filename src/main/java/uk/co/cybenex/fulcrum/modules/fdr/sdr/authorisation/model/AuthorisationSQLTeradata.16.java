package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Teradata SQL text used to select the changed values of contract, format,
 * product part group and engine filter set records for an authorisation.
 */
public class AuthorisationSQLTeradata {

	
	/**
	 * Returns one CHANGED_VALUES column per row for the authorisation id bound to :1. Each field
	 * adds a segment and then ';'. The segment is empty when the FR_CONTRACT-side and
	 * FR_AUTH_CONTRACT-side values match. Otherwise it is "key=value|~|authValue", with a missing
	 * value written as NULL. For example, if only CON_ACTIVE differs (Y against N), the text ends
	 * in a run of bare semicolons followed by "contract.edit.active=Y|~|N;". Text and number
	 * fields are compared after coalescing to '', so NULL and an empty string count as unchanged.
	 * Date fields coalesce to Globals.TERADATA_EARLIEST_DATE_AUTH instead, so NULL and that date
	 * count as equal.
	 */
	public static final String SELECT_STATIC_DATA_CONTRACT2 = "" + 
			"SELECT    case COALESCE(CRO_REVENUE_SHARE_IND,'') when COALESCE( " +
			"CROA_REVENUE_SHARE_IND,'') then '' else " +
			"'contract.edit.royalty.revenue.share.ind='||COALESCE(CRO_REVENUE_SHARE_IND," +
			"'NULL')||'|~|'||COALESCE(CROA_REVENUE_SHARE_IND,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_NRE_IND,'') when COALESCE( CROA_NRE_IND,'') then '' else " +
			"'contract.edit.royalty.nre.ind='||COALESCE(CRO_NRE_IND,'NULL')||'|~|'||COALESCE" +
			"(CROA_NRE_IND,'NULL') end ||';'   ||case COALESCE(CRO_PREPAY_IND,'') when COALES" +
			"CE( CROA_PREPAY_IND,'') then '' else " +
			"'contract.edit.royalty.prepay.ind='||COALESCE(CRO_PREPAY_IND,'NULL')||'|~|'||" +
			"COALESCE(CROA_PREPAY_IND,'NULL') end ||';'   ||case COALESCE(CRO_UNIT_PRICE_" +
			"IND,'') when COALESCE( CROA_UNIT_PRICE_IND,'') then '' else " +
			"'contract.edit.royalty.unit.price.ind='||COALESCE(CRO_UNIT_PRICE_IND,'NULL')||'" +
			"|~|'||COALESCE(CROA_UNIT_PRICE_IND,'NULL') end ||';'   ||case COALESCE(CRO_RU" +
			"LE_IND,'') when COALESCE( CROA_RULE_IND,'') then '' else " +
			"'contract.edit.royalty.rule.ind='||COALESCE(CRO_RULE_IND,'NULL')||'|~|'||COALE" +
			"SCE(CROA_RULE_IND,'NULL') end ||';'   ||case COALESCE(CRO_RULE_NAME,'') when" +
			" COALESCE( CROA_RULE_NAME,'') then '' else " +
			"'contract.edit.royalty.rule.name='||COALESCE(CRO_RULE_NAME,'NULL')||'|~|'||COALE" +
			"SCE(CROA_RULE_NAME,'NULL') end ||';'   ||case COALESCE(CRO_REVENUE_SHARE_TY" +
			"PE,'') when COALESCE( CROA_REVENUE_SHARE_TYPE,'') then '' else " +
			"'contract.edit.royalty.revenue.share.type='||COALESCE(CRO_REVENUE_SHARE_TY" +
			"PE,'NULL')||'|~|'||COALESCE(CROA_REVENUE_SHARE_TYPE,'NULL') end ||';'   ||ca" +
			"se COALESCE(CRO_MAINT_AND_SUPP_IND,'') when COALESCE( CROA_MAINT_AND_SUPP_IND," +
			"'') then '' else " +
			"'contract.edit.royalty.maint.and.supp.ind='||COALESCE(CRO_MAINT_AND_SUPP_IND," +
			"'NULL')||'|~|'||COALESCE(CROA_MAINT_AND_SUPP_IND,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_ROYALTY_LUMP_SUM,'') when COALESCE(CROA_ROYALTY_LUMP_SUM,'') then '" +
			"' else 'contract.edit.royalty.lump.sum='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_ROYALTY_LUMP_SUM as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOT" +
			"H FROM (cast(CROA_ROYALTY_LUMP_SUM as varchar(100)))),'NULL') end ||';'   ||cas" +
			"e COALESCE(CRO_PAY_OR_REC_SUPP,'') when COALESCE( CROA_PAY_OR_REC_SUPP,'') then" +
			" '' else 'contract.edit.royalty.pay.or.rec.supp='||COALESCE(CRO_PAY_OR_REC_SUPP" +
			",'NULL')||'|~|'||COALESCE(CROA_PAY_OR_REC_SUPP,'NULL') end ||';'   ||case COAL" +
			"ESCE(CRO_REVENUE_PERCENT,'') when COALESCE(CROA_REVENUE_PERCENT,'') then '' el" +
			"se 'contract.edit.royalty.revenue.percent='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_REVENUE_PERCENT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH" +
			" FROM (cast(CROA_REVENUE_PERCENT as varchar(100)))),'NULL') end ||';'   ||case " +
			"COALESCE(CRO_PRICE,'') when COALESCE(CROA_PRICE,'') then '' else " +
			"'contract.edit.royalty.price='||COALESCE(trim(BOTH FROM (cast(CRO_PRICE as varc" +
				"har(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM " +
				"(cast(CROA_PRICE as varchar(100)))),'NULL') end ||';'   ||case COALESCE(C" +
			"RO_USER_TRIGGER_DESC1,'') when COALESCE( CROA_USER_TRIGGER_DESC1,'') then '' els" +
			"e 'contract.edit.royalty.user.trigger.desc1='||COALESCE(CRO_USER_TRIGGER_DESC1," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC1,'NULL') end ||';'   ||case CO" +
			"ALESCE(CRO_USER_TRIGGER_VALUE1,'') when COALESCE( CROA_USER_TRIGGER_VALUE1,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value1='||COALESCE(CRO_USER_TRIGGER_VALUE1," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE1,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_USER_TRIGGER_DESC2,'') when COALESCE( CROA_USER_TRIGGER_DESC2,'') " +
			"then '' else " +
			"'contract.edit.royalty.user.trigger.desc2='||COALESCE(CRO_USER_TRIGGER_DESC2," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC2,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_USER_TRIGGER_VALUE2,'') when COALESCE( CROA_USER_TRIGGER_VALUE2,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value2='||COALESCE(CRO_USER_TRIGGER_VALUE2," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE2,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_USER_TRIGGER_DESC3,'') when COALESCE( CROA_USER_TRIGGER_DESC3,'') " +
			"then '' else " +
			"'contract.edit.royalty.user.trigger.desc3='||COALESCE(CRO_USER_TRIGGER_DESC3," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC3,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_USER_TRIGGER_VALUE3,'') when COALESCE( CROA_USER_TRIGGER_VALUE3,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value3='||COALESCE(CRO_USER_TRIGGER_VALUE3," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE3,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_ACCOUNT_EVENT_CODE,'') when COALESCE( CROA_ACCOUNT_EVENT_CODE,'') " +
			"then '' else " +
			"'contract.edit.royalty.account.event.code='||COALESCE(CRO_ACCOUNT_EVENT_CODE," +
			"'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_EVENT_CODE,'NULL') end ||';'   ||case CO" +
			"ALESCE(CRO_ACCOUNT_SUBEVENT,'') when COALESCE( CROA_ACCOUNT_SUBEVENT,'') then '" +
			"' else 'contract.edit.royalty.account.subevent='||COALESCE(CRO_ACCOUNT_SUBEVENT" +
			",'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_SUBEVENT,'NULL') end ||';'   ||case COAL" +
			"ESCE(CRO_ACCOUNT_AMOUNT_TYPE,'') when COALESCE( CROA_ACCOUNT_AMOUNT_TYPE,'') th" +
			"en '' else 'contract.edit.royalty.account.amount.type='||COALESCE(CRO_ACCOUNT_A" +
			"MOUNT_TYPE,'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_AMOUNT_TYPE,'NULL') end ||';'" +
			"   ||case COALESCE(CRO_UNIT_PER,'') when COALESCE(CROA_UNIT_PER,'') then '' else " +
			"'contract.edit.royalty.unit.per='||COALESCE(trim(BOTH FROM (cast(CRO_UNIT_PER as" +
			" varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_UNIT_PER as" +
			" varchar(100)))),'NULL') end ||';'   ||case COALESCE(CRO_UOM_UNIT_OF_MEASURE,'')" +
			" when COALESCE( CROA_UOM_UNIT_OF_MEASURE,'') then '' else " +
			"'contract.edit.royalty.unit.of.measure='||COALESCE(CRO_UOM_UNIT_OF_MEASURE," +
			"'NULL')||'|~|'||COALESCE(CROA_UOM_UNIT_OF_MEASURE,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_VOLUME_FROM,'') when COALESCE(CROA_VOLUME_FROM,'') then '' else " +
			"'contract.edit.royalty.volume.from='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_VOLUME_FROM as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FRO" +
			"M (cast(CROA_VOLUME_FROM as varchar(100)))),'NULL') end ||';'   ||case COALESCE(" +
			"CRO_VOLUME_TO,'') when COALESCE(CROA_VOLUME_TO,'') then '' else " +
			"'contract.edit.royalty.volume.to='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_VOLUME_TO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM " +
			"(cast(CROA_VOLUME_TO as varchar(100)))),'NULL') end ||';'   ||case COALESCE(CRO_" +
			"DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( " +
			"CROA_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else " +
			"'contract.edit.royalty.date.from='||COALESCE(cast((cast(CRO_DATE_FROM as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() +
			"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CROA_DATE_FROM as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
			"when COALESCE( CROA_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then " +
			"'' else 'contract.edit.royalty.date.to='||COALESCE(cast((cast(CRO_DATE_TO as F" +
			"ormat '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30" +
			")),'NULL')||'|~|'||COALESCE(cast((cast(CROA_DATE_TO as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_CONTRACT_CAP_AMOUNT,'') when COALESCE(CROA" +
			"_CONTRACT_CAP_AMOUNT,'') then '' else " +
			"'contract.edit.royalty.contract.cap.amount='||COALESCE(trim(BOTH F" +
			"ROM (cast(CRO_CONTRACT_CAP_AMOUNT as varchar(100)))),'NULL')||'|~|'||COALESC" +
			"E(trim(BOTH FROM (cast(CROA_CONTRACT_CAP_AMOUNT as varchar(100)))),'NULL') end " +
			"||';' " +
			"  ||case COALESCE(CRO_FEE,'') when COALESCE(CROA_FEE,'') then '' else " +
			"'contract.edit.royalty.fee='||COALESCE(trim(BOTH FROM (cast(CRO_FEE as varchar(" +
			"100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_FEE as varchar(100))" +
			"))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_COMMENT,'') when COALESCE( CROA_COMMENT,'') then " +
			"'' else 'contract.edit.royalty.comment='||COALESCE(CRO_COMMENT,'NULL')||'|~|'||" +
			"COALESCE(CROA_COMMENT,'NULL') end ||';' " +
			"  ||case COALESCE(CMG_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( CMGA_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else 'contract.edit.min.guarantee.date.from='||COALESCE(cast((cast(CMG_DATE_FROM as Format" +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CMGA_DATE_FROM as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
			"when COALESCE( CMGA_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then " +
			"'' else 'contract.edit.min.guarantee.date.to='||COALESCE(cast((cast(CMG_DATE_TO as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CMGA_DATE_TO as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_VOLUME_TO,'') when COALESCE(CMGA_VOLUME_TO,'') then '' else 'contract.edit.min.guarantee.volume.to='||COALESCE(trim(BOTH FROM (cast(CMG_VOLUME_TO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CMGA_VOLUME_TO as varchar(100)))),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_MINIMUM_GUARANTEE,'') when COALESCE(CMGA_MINIMUM_GUARANTEE,'') then '' else 'contract.edit.min.guarantee.value='||COALESCE(trim(BOTH FROM (cast(CMG_MINIMUM_GUARANTEE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CMGA_MINIMUM_GUARANTEE as varchar(100)))),'NULL') end||';' " +
			"  ||case COALESCE(CMG_NO_CROSS_COLLATERAL,'') when COALESCE( CMGA_NO_CROSS_COLLATERAL,'') then " +
			"'' else 'contract.edit.min.guarantee.no.cross.collateral='||COALESCE(CMG_NO_CROSS_COLLATERAL,'NULL')||'|~|'||COALESCE(CMGA_NO_CROSS_COLLATERAL,'NULL') end ||';' " +
			"  ||case COALESCE(CON_ACTIVE,'') when COALESCE(CONA_ACTIVE,'') then '' else 'contract.edit.active='||COALESCE(CON_ACTIVE,'NULL')||'|~|'||COALESCE(CONA_ACTIVE,'NULL') end ||';' AS changed_values " +
			" FROM FR_AUTH_CONTRACT " +
			"        LEFT OUTER JOIN FR_CONTRACT " +
			"          ON CONA_CONTRACT_ID = CON_CONTRACT_ID " +
			" LEFT JOIN FR_CONTRACT_ROYALTY_PRICE " +
			"  ON CRO_CON_CONTRACT_ID = CON_CONTRACT_ID " +
			" LEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE " +
			"  ON CONA_AUTH_ID = CROA_AUTH_ID " +
			" LEFT JOIN FR_CONTRACT_MIN_GUAR " +
			"  ON CRO_CON_CONTRACT_ID = CMG_CON_CONTRACT_ID AND CRO_CONTROYAL_ID = CMG_CRO_C" +
			"ONTROYAL_ID " +
			" LEFT JOIN FR_AUTH_CONTRACT_MIN_GUAR " +
			"  ON CONA_AUTH_ID = CMGA_AUTH_ID " +
			" WHERE CONA_AUTH_ID = :1 ";
			
	
	/**
	 * Uses the same segment layout as the contract query, in the order id, name, active. If only
	 * the name differs (A against B), the result is ";format.edit.format.name=A|~|B;;".
	 * FOR_FORMAT_ID is the join key, so the id segment appears only when FR_FORMAT has no matching
	 * row. In that case every differing field shows NULL before the separator.
	 */
	public static final String SELECT_STATIC_DATA_FORMAT = 
			"SELECT    case COALESCE(FOR_FORMAT_ID,'') when COALESCE(FORA_FORMAT_ID,'') then '' else " +
			"'format.edit.format.id='||COALESCE(trim(BOTH FROM (cast(FOR_FORMAT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FORA_FORMAT_ID as varchar(1000)))),'NULL') end ||';'   " +
			"||case COALESCE(FOR_FORMAT_NAME,'') when COALESCE( FORA_FORMAT_NAME,'') then '' else 'format.edit.format.name='||COALESCE(FOR_FORMAT_NAME,'NULL')||'|~|'||COALESCE(FORA_FORMAT_NAME,'NULL') end ||';'   " +
			"||case COALESCE(FOR_ACTIVE,'') when COALESCE( FORA_ACTIVE,'') then '' else 'format.edit.format.active='||COALESCE(FOR_ACTIVE,'NULL')||'|~|'||COALESCE(FORA_ACTIVE,'NULL') end ||';'  " +
			"AS CHANGED_VALUES  FROM FR_AUTH_FORMAT         LEFT OUTER JOIN FR_FORMAT           ON FORA_FORMAT_ID = FOR_FORMAT_ID  " +
			"WHERE FORA_AUTH_ID = :1 ";
	
	/**
	 * Rows are matched on the product part group id, but only code, name and active are compared.
	 * A field that is NULL or empty on both sides gives an empty segment. When
	 * FR_PRODUCT_PART_GROUP has no matching row, each field that is set on the authorisation row
	 * prints as NULL|~|value.
	 */
	public static final String SELECT_STATIC_DATA_PRODUCT_PART_GROUP =
			"SELECT      case COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_CODE,'') then '' else " +
			"'product.part.group.edit.product.group.code='||COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'NULL')||'|~|"+
			"'||COALESCE(PPGA_PRODUCT_PART_GROUP_CODE,'NULL') end ||';'   ||case COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_NAME,'') then '' else " +
			"'product.part.group.edit.product.group.name='||COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'NULL')||'|~|"+
			"'||COALESCE(PPGA_PRODUCT_PART_GROUP_NAME,'NULL') end ||';'   ||case COALESCE(PPG_ACTIVE,'') when COALESCE( PPGA_ACTIVE,'') then '' else " +
			"'product.part.group.edit.product.group.active='||COALESCE(PPG_ACTIVE,'NULL')||'|~|"+
			"'||COALESCE(PPGA_ACTIVE,'NULL') end ||';'  "+
			"AS CHANGED_VALUES  "+ 
			"FROM FR_AUTH_PRODUCT_PART_GROUP "+ 
			"        LEFT OUTER JOIN FR_PRODUCT_PART_GROUP "+ 
			"         ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID  "+ 
			"WHERE PPGA_AUTH_ID = :1 ";
	
	
	/**
	 * Uses the same segment layout as the contract query: set id, name and active, each ending in
	 * ';'. The set id is compared as trimmed text from FORMAT '--(12)' but printed from a
	 * varchar(1000) cast. Because the id is also the join key, its segment is non-empty only when
	 * no FR_ENGINE_FILTER_SET row matches, giving "engine.filter.set.set.id=NULL|~|id".
	 */
	public static final String SELECT_STATIC_DATA_ENGINE_FILTER_SET =
			"SELECT      case COALESCE(trim(EFS_FILTER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EFSA_FILTER_SET_ID (FORMAT '--(12)')),'') then '' else " +
			"'engine.filter.set.set.id='||COALESCE(trim(BOTH FROM (cast(EFS_FILTER_SET_ID as varchar(1000)))),'NULL')"
			+"||'|~|'||COALESCE(trim(BOTH FROM (cast(EFSA_FILTER_SET_ID as varchar(1000)))),'NULL') end ||';'   ||case COALESCE(EFS_FILTER_SET_NAME,'') when COALESCE( EFSA_FILTER_SET_NAME,'') then '' else " +
			"'engine.filter.set.set.name='||COALESCE(EFS_FILTER_SET_NAME,'NULL')||'|~|"
			+"'||COALESCE(EFSA_FILTER_SET_NAME,'NULL') end ||';'   ||case COALESCE(EFS_ACTIVE,'') when COALESCE( EFSA_ACTIVE,'') then '' else " +
			"'engine.filter.set.active='||COALESCE(EFS_ACTIVE,'NULL')||'|~|'"
			+"||COALESCE(EFSA_ACTIVE,'NULL') end ||';'  AS CHANGED_VALUES  FROM FR_AUTH_ENGINE_FILTER_SET    "
			     +"     LEFT OUTER JOIN FR_ENGINE_FILTER_SET"
			     +"          ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID  WHERE EFSA_AUTH_ID = :1 ";
}
