package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

// Holds SQL query constants, among them the ones that report the changed values
// for authorisation adjustment types, adjustment groups and address lookups.
public class AuthorisationSQLTeradata {
	
	/**
	 * A field yields 'key=old|~|new' only when its live (ADT_) and authorised (ADTA_) values
	 * differ after nulls become ''. NULL and empty therefore count as equal. An unchanged field
	 * still adds its ';', so the result always has nine segments.
	 */
	public static final String SELECT_STATIC_DATA_ADJUSTMENT_TYPE =
		"SELECT CASE COALESCE(ADT_GROUP_ID,'') WHEN COALESCE(ADTA_GROUP_ID,'') THEN '' ELSE " +
		"'adjustment.type.group.id='||COALESCE(TRIM" +
		"( TRAILING '.' FROM TRIM(ADT_GROUP_ID)),'NULL')||'|~|'||COALESCE(TRIM" +
		"( TRAILING '.' FROM TRIM(ADTA_GROUP_ID)),'NULL') end ||';' " +
		"||CASE COALESCE(ADT_TYPE_CODE,'') WHEN COALESCE(ADTA_TYPE_CODE,'') THEN '' ELSE " +
		"'adjustment.type.code='||COALESCE(ADT_TYPE_CODE,'NULL')||'|~|'||COALESCE(ADTA_TYPE_CODE,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_TYPE_DESC,'') WHEN COALESCE(ADTA_TYPE_DESC,'') THEN '' ELSE " +
		"'adjustment.type.description='||COALESCE(ADT_TYPE_DESC,'NULL')||'|~|'||COALESCE(ADTA_TYPE_DESC,'NULL') end ||';'" +
		"||CASE COALESCE(ADT_DOC_ATTACH_FLAG,'') when COALESCE(ADTA_DOC_ATTACH_FLAG,'') then '' else " +
		"'adjustment.type.doc.attachment='||COALESCE(ADT_DOC_ATTACH_FLAG,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_FLAG,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_DOC_ATTACH_GRANULARITY,'') when COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'') then '' else " +
		"'adjustment.type.doc.attachment.granularity='||COALESCE(ADT_DOC_ATTACH_GRANULARITY,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_DOC_ATTACH_COLUMN,'') when COALESCE(ADTA_DOC_ATTACH_COLUMN,'') then '' else " +
		"'adjustment.type.doc.attachment.column='||COALESCE(ADT_DOC_ATTACH_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_COLUMN,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_AMOUNT_COLUMN,'') when COALESCE(ADTA_AMOUNT_COLUMN,'') then '' else " +
		"'adjustment.type.cloumn.adjustment.amount='||COALESCE(ADT_AMOUNT_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_AMOUNT_COLUMN,'NULL') end ||';'" +
		"||CASE COALESCE(ADT_CURRENCY_COLUMN,'') when COALESCE(ADTA_CURRENCY_COLUMN,'') then '' else " +
		"'adjustment.type.cloumn.adjustment.currency='||COALESCE(ADT_CURRENCY_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_CURRENCY_COLUMN,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_ACTIVE,'') when COALESCE(ADTA_ACTIVE,'') then '' else " +
		"'adjustment.type.active='||COALESCE(ADT_ACTIVE,'NULL')||'|~|'||COALESCE(ADTA_ACTIVE,'NULL') end ||';' " +
		" AS CHANGED_VALUES FROM FR_AUTH_ADJUSTMENT_TYPE " +
		"LEFT OUTER JOIN FR_ADJUSTMENT_TYPE ON ADTA_TYPE_ID = ADT_TYPE_ID " +
		"WHERE ADTA_AUTH_ID = :1 ";

	/**
	 * Each field follows the adjustment type pattern below. The filter and label entries differ: a
	 * missing side shows as an empty string, not NULL. Both are built by pivoting subqueries
	 * joined on the auth id or the live group id.
	 */
	public static final String SELECT_STATIC_DATA_ADJUSTMENT_GROUP =
			"SELECT  CASE COALESCE(ADG_TARGET_TABLE,'') WHEN COALESCE(ADGA_TARGET_TABLE,'') THEN '' ELSE " +
			"'adjustment.group.table.name='||COALESCE(ADG_TARGET_TABLE,'NULL')||'|~|'||COALESCE(ADGA_TARGET_TABLE,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_GROUP_DESC,'') WHEN COALESCE(ADGA_GROUP_DESC,'') THEN '' ELSE " +
			"'adjustment.group.description='||COALESCE(ADG_GROUP_DESC,'NULL')||'|~|'||COALESCE(ADGA_GROUP_DESC,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_GROUP_TYPE,'') WHEN COALESCE(ADGA_GROUP_TYPE,'') THEN '' ELSE " +
			"'adjustment.group.type='||COALESCE(ADG_GROUP_TYPE,'NULL')||'|~|'||COALESCE(ADGA_GROUP_TYPE,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_FLAT_HIER_FLAG,'') WHEN COALESCE(ADGA_FLAT_HIER_FLAG,'') THEN '' ELSE " +
			"'adjustment.group.structure='||COALESCE(ADG_FLAT_HIER_FLAG,'NULL')||'|~|'||COALESCE(ADGA_FLAT_HIER_FLAG,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_ACTIVE,'') WHEN COALESCE(ADGA_ACTIVE,'') THEN '' ELSE " +
			"'adjustment.group.active='||COALESCE(ADG_ACTIVE,'NULL')||'|~|'||COALESCE(ADGA_ACTIVE,'NULL') END" +
			"||';' " +
			" ||case coalesce(old_filter,'') when  coalesce(new_filter,'') then '' else " +
			"'adjustment.group.column.filter='||coalesce(old_filter,'')||'|~|'||coalesce(new_filter,'') end ||';' " +
			" ||case coalesce(old_labels,'') when  coalesce(new_labels,'') then '' else " +
			"'adjustment.group.column.label='||coalesce(old_labels,'')||'|~|'|| coalesce(new_labels,'') end ||';' " +
			" AS CHANGED_VALUES " +
				"FROM FR_AUTH_ADJUSTMENT_GROUP " +
				"LEFT OUTER JOIN FR_ADJUSTMENT_GROUP ON (ADGA_GROUP_ID = ADG_GROUP_ID) " +
				"left outer join (select adgca_adga_auth_id ," +
				"max(case when rnk = 1 then ColumnName else '' end) " +
				"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) as new_filter " +
				"from (select adgca_adga_auth_id ,adgca_col_name as ColumnName ,rank() over (partition by adgca_adga_auth_id order by adgca_col_name)  as rnk " +
				"from fr_auth_adjustment_group_col where ADGCA_IS_FILTER = 'Y') aagc " +
				"group by 1) s1 on (ADGA_AUTH_ID=s1.adgca_adga_auth_id) " +
				"left outer join (select adgc_group_id ," +
			    "max(case when rnk = 1 then ColumnName else '' end) || " +
			    "max(case when rnk = 2 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 3 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 4 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 5 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 6 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 7 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 8 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 9 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 10 then '<br>' || ColumnName else '' end) as old_filter " +
			    "from (select adgc_group_id ," +
			    "adgc_col_name as ColumnName ," +
			    "rank() over (partition by adgc_group_id order by adgc_col_name)  as rnk " +
			    "from fr_adjustment_group_col where ADGC_IS_FILTER = 'Y') agc " +
			    "group by 1) s2 on (adg_group_id=s2.adgc_group_id) " +
			    "left outer join (select adgca_adga_auth_id ," +
				"max(case when rnk = 1 then old_label else '' end) || max(case when rnk = 2 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 3 then '<br>' || old_label else '' end) || max(case when rnk = 4 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 5 then '<br>' || old_label else '' end) || max(case when rnk = 6 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 7 then '<br>' || old_label else '' end) || max(case when rnk = 8 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 9 then '<br>' || old_label else '' end) || max(case when rnk = 10 then '<br>' || old_label else '' end)|| " +
				"max(case when rnk = 11 then '<br>' || old_label else '' end) || max(case when rnk = 12 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 13 then '<br>' || old_label else '' end) || max(case when rnk = 14 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 15 then '<br>' || old_label else '' end) || max(case when rnk = 16 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 17 then '<br>' || old_label else '' end) || max(case when rnk = 18 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 19 then '<br>' || old_label else '' end) || max(case when rnk = 20 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 21 then '<br>' || old_label else '' end) || max(case when rnk = 22 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 23 then '<br>' || old_label else '' end) || max(case when rnk = 24 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 25 then '<br>' || old_label else '' end) || max(case when rnk = 26 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 27 then '<br>' || old_label else '' end) || max(case when rnk = 28 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 29 then '<br>' || old_label else '' end) || max(case when rnk = 30 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 31 then '<br>' || old_label else '' end) || max(case when rnk = 32 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 33 then '<br>' || old_label else '' end) || max(case when rnk = 34 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 35 then '<br>' || old_label else '' end) || max(case when rnk = 36 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 37 then '<br>' || old_label else '' end) || max(case when rnk = 38 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 39 then '<br>' || old_label else '' end) || max(case when rnk = 40 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 41 then '<br>' || old_label else '' end) || max(case when rnk = 42 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 43 then '<br>' || old_label else '' end) || max(case when rnk = 44 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 45 then '<br>' || old_label else '' end) || max(case when rnk = 46 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 47 then '<br>' || old_label else '' end) || max(case when rnk = 48 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 49 then '<br>' || old_label else '' end) || max(case when rnk = 50 then '<br>' || old_label else '' end) as old_labels" +
				", max(case when rnk = 1 then new_label else '' end) || max(case when rnk = 2 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 3 then '<br>' || new_label else '' end) || max(case when rnk = 4 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 5 then '<br>' || new_label else '' end) || max(case when rnk = 6 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 7 then '<br>' || new_label else '' end) || max(case when rnk = 8 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 9 then '<br>' || new_label else '' end) || max(case when rnk = 10 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 11 then '<br>' || new_label else '' end) || max(case when rnk = 12 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 13 then '<br>' || new_label else '' end) || max(case when rnk = 14 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 15 then '<br>' || new_label else '' end) || max(case when rnk = 16 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 17 then '<br>' || new_label else '' end) || max(case when rnk = 18 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 19 then '<br>' || new_label else '' end) || max(case when rnk = 20 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 21 then '<br>' || new_label else '' end) || max(case when rnk = 22 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 23 then '<br>' || new_label else '' end) || max(case when rnk = 24 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 25 then '<br>' || new_label else '' end) || max(case when rnk = 26 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 27 then '<br>' || new_label else '' end) || max(case when rnk = 28 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 29 then '<br>' || new_label else '' end) || max(case when rnk = 30 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 31 then '<br>' || new_label else '' end) || max(case when rnk = 32 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 33 then '<br>' || new_label else '' end) || max(case when rnk = 34 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 35 then '<br>' || new_label else '' end) || max(case when rnk = 36 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 37 then '<br>' || new_label else '' end) || max(case when rnk = 38 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 39 then '<br>' || new_label else '' end) || max(case when rnk = 40 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 41 then '<br>' || new_label else '' end) || max(case when rnk = 42 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 43 then '<br>' || new_label else '' end) || max(case when rnk = 44 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 45 then '<br>' || new_label else '' end) || max(case when rnk = 46 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 47 then '<br>' || new_label else '' end) || max(case when rnk = 48 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 49 then '<br>' || new_label else '' end) || max(case when rnk = 50 then '<br>' || new_label else '' end) as new_labels " +
				"from (select adgca_adga_auth_id, adgca_col_name, " +
				"adgca_col_label new_label, agc.adgc_col_label old_label, " +
				"rank() over (partition by adgca_adga_auth_id order by adgca_col_name) as rnk " +
				"from fr_auth_adjustment_group_col aagc " +
				"left join fr_adjustment_group_col agc on ( aagc.adgca_group_id = agc.ADGC_GROUP_ID and aagc.adgca_col_name = agc.adgc_col_name) " +
				"where exists  (select  adgc_col_label from fr_adjustment_group_col where ADGC_GROUP_ID = aagc.adgca_group_id and adgc_col_name= aagc.adgca_col_name " +
				"and adgc_col_label <> aagc.adgca_col_label) ) t1 group by 1) s3 on (ADGA_AUTH_ID=s3.adgca_adga_auth_id) " +
				"WHERE ADGA_AUTH_ID = :1 ";
	
	/**
	 * Every field has NULL as its old value, so each authorised lookup is reported wholly as a new
	 * entry rather than as a comparison with live data.
	 */
	public static final String SELECT_STATIC_DATA_ADDRESS_LOOKUP =
			"SELECT        'Address Client Code=NULL|~|'||FRAD.AD_ADDRESS_CLICODE||';'||" +
			"       'Lookup Id=NULL|~|'||ADLA_LOOKUP_KEY||';'||" +
			"       'Source System=NULL|~|'||ADLA_SIL_SYS_INST_CLICODE||';' " +
			"\tAS CHANGED_VALUES  " +
			"FROM FR_AUTH_ADDRESS_LOOKUP " +
			"\tLEFT OUTER JOIN "+ DatabaseUserName.getFdr() + ".FR_ADDRESS FRAD " +
			"\t\tON FRAD.AD_ADDRESS_ID = ADLA_AD_ADDRESS_ID " +
			"WHERE ADLA_AUTH_ID = :1 ";

}
