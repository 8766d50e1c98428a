package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

// SQL text constants for reading the changed values of authorisation records on Teradata.
public class AuthorisationSQLTeradata {

	public static final String SELECT_STATIC_DATA_CHANNEL = "SELECT "
	
			+ "    case COALESCE(CH_CHANNEL_CLICODE,'') when COALESCE( CHA_CHANNEL_CLICODE,'') then '' else 'distribution.channel.edit.channel.clicode='||COALESCE(CH_CHANNEL_CLICODE,'NULL')||'|~|'||COALESCE(CHA_CHANNEL_CLICODE,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_CHT_CHANNEL_TYPE_ID,'') when COALESCE( CHA_CHT_CHANNEL_TYPE_ID,'') then '' else 'distribution.channel.edit.channel.type.id='||COALESCE(CH_CHT_CHANNEL_TYPE_ID,'NULL')||'|~|'||COALESCE(CHA_CHT_CHANNEL_TYPE_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_CHANNEL_NAME,'') when COALESCE( CHA_CHANNEL_NAME,'') then '' else 'distribution.channel.edit.channel.name='||COALESCE(CH_CHANNEL_NAME,'NULL')||'|~|'||COALESCE(CHA_CHANNEL_NAME,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_ACTIVE,'') when COALESCE( CHA_ACTIVE,'') then '' else 'distribution.channel.edit.active='||COALESCE(CH_ACTIVE,'NULL')||'|~|'||COALESCE(CHA_ACTIVE,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_INPUT_TIME," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( CHA_INPUT_TIME," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else 'distribution.channel.edit.input.time='||COALESCE(cast((cast(CH_INPUT_TIME as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "BHH:MI:SS"  + "')) as varchar(39)),'NULL')||'|~|'||COALESCE(cast((cast(CHA_INPUT_TIME as Format '" + ApplicationUtils.getTeradataGlobalDateFormat()  + "BHH:MI:SS" + "')) as varchar(39)),'NULL') end ||';' AS changed_values "

			+ " FROM FR_AUTH_CHANNEL "
			+ "        LEFT OUTER JOIN FR_CHANNEL "
			+ "          ON CHA_CHANNEL_ID = CH_CHANNEL_ID "
			+ " WHERE CHA_AUTH_ID = :1 ";
	

	
	public static final String SELECT_STATIC_DATA_DELIVER_ITEM1 =
				"SELECT  "
						
			+ "    case COALESCE(DI_DELIVER_ITEM_ID,'') when COALESCE( DIA_DELIVER_ITEM_ID,'') then '' else 'deliver.item.edit.deliver.item.id='||COALESCE(DI_DELIVER_ITEM_ID,'NULL')||'|~|'||COALESCE(DIA_DELIVER_ITEM_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'') when COALESCE( DIA_DIT_DELIVER_ITEM_TYPE_ID,'') then '' else 'deliver.item.edit.deliver.item.type='||COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'NULL')||'|~|'||COALESCE(DIA_DIT_DELIVER_ITEM_TYPE_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_FOR_FORMAT_ID,'') when COALESCE( DIA_FOR_FORMAT_ID,'') then '' else 'deliver.item.edit.format.id='||COALESCE(DI_FOR_FORMAT_ID,'NULL')||'|~|'||COALESCE(DIA_FOR_FORMAT_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_PRODUCT_CODE,'') when COALESCE( DIA_DELITEM_PRODUCT_CODE,'') then '' else 'deliver.item.edit.product.code='||COALESCE(DI_DELITEM_PRODUCT_CODE,'NULL')||'|~|'||COALESCE(DIA_DELITEM_PRODUCT_CODE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_SHORT_DESC,'') when COALESCE( DIA_DELITEM_SHORT_DESC,'') then '' else 'deliver.item.edit.short.description='||COALESCE(DI_DELITEM_SHORT_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_SHORT_DESC,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_LONG_DESC,'') when COALESCE( DIA_DELITEM_LONG_DESC,'') then '' else 'deliver.item.edit.long.description='||COALESCE(DI_DELITEM_LONG_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_LONG_DESC,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_ACTIVATION_PERIOD,'') when COALESCE(DIA_ACTIVATION_PERIOD,'') then '' else 'deliver.item.edit.activation.period='||COALESCE(trim(BOTH FROM (cast(DI_ACTIVATION_PERIOD as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(DIA_ACTIVATION_PERIOD as varchar(1000)))),'NULL') end ||';'  "
			+ " ||case COALESCE(DI_PL_MANUFACTURER_ID,'') when COALESCE( DIA_PL_MANUFACTURER_ID,'') then '' else 'deliver.item.edit.manufacturer.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_SPECIFICATION,'') when COALESCE( DIA_SPECIFICATION,'') then '' else 'deliver.item.edit.specification='||COALESCE(DI_SPECIFICATION,'NULL')||'|~|'||COALESCE(DIA_SPECIFICATION,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DISCLAIMER,'') when COALESCE( DIA_DISCLAIMER,'') then '' else 'deliver.item.edit.disclaimer='||COALESCE(DI_DISCLAIMER,'NULL')||'|~|'||COALESCE(DIA_DISCLAIMER,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST_ABS_OR_PCT,'') when COALESCE( DIA_COST_ABS_OR_PCT,'') then '' else 'deliver.item.edit.cost.abs.or.pct='||COALESCE(DI_COST_ABS_OR_PCT,'NULL')||'|~|'||COALESCE(DIA_COST_ABS_OR_PCT,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST,'') when COALESCE(DIA_COST,'') then '' else 'deliver.item.edit.cost='||COALESCE(trim(BOTH FROM (cast((DI_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST_AT_PROD_PART_LEVEL,'') when COALESCE( DIA_COST_AT_PROD_PART_LEVEL,'') then '' else 'deliver.item.edit.cost.level='||COALESCE(DI_COST_AT_PROD_PART_LEVEL,'NULL')||'|~|'||COALESCE(DIA_COST_AT_PROD_PART_LEVEL,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_ACTIVE,'') when COALESCE( DIA_ACTIVE,'') then '' else 'deliver.item.edit.active='||COALESCE(DI_ACTIVE,'NULL')||'|~|'||COALESCE(DIA_ACTIVE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE1,'') when COALESCE( DIA_CLIENT_TEXT_VALUE1,'') then '' else " +
			  "case when (DIT_CLIENT_TEXT_NAME1 IS NULL) then '' else DIT_CLIENT_TEXT_NAME1||'='||COALESCE(DI_CLIENT_TEXT_VALUE1,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE1,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE2,'') when COALESCE( DIA_CLIENT_TEXT_VALUE2,'') then '' else " +
			  "case when (DIT_CLIENT_TEXT_NAME2 IS NULL) then '' else DIT_CLIENT_TEXT_NAME2||'='||COALESCE(DI_CLIENT_TEXT_VALUE2,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE2,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE3,'') when COALESCE( DIA_CLIENT_TEXT_VALUE3,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME3 IS NULL) then '' else DIT_CLIENT_TEXT_NAME3||'='||COALESCE(DI_CLIENT_TEXT_VALUE3,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE3,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE4,'') when COALESCE( DIA_CLIENT_TEXT_VALUE4,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME4 IS NULL) then '' else DIT_CLIENT_TEXT_NAME4||'='||COALESCE(DI_CLIENT_TEXT_VALUE4,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE4,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE5,'') when COALESCE( DIA_CLIENT_TEXT_VALUE5,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME5 IS NULL) then '' else DIT_CLIENT_TEXT_NAME5||'='||COALESCE(DI_CLIENT_TEXT_VALUE5,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE5,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE6,'') when COALESCE( DIA_CLIENT_TEXT_VALUE6,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME6 IS NULL) then '' else DIT_CLIENT_TEXT_NAME6||'='||COALESCE(DI_CLIENT_TEXT_VALUE6,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE6,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE7,'') when COALESCE( DIA_CLIENT_TEXT_VALUE7,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME7 IS NULL) then '' else DIT_CLIENT_TEXT_NAME7||'='||COALESCE(DI_CLIENT_TEXT_VALUE7,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE7,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE8,'') when COALESCE( DIA_CLIENT_TEXT_VALUE8,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME8 IS NULL) then '' else DIT_CLIENT_TEXT_NAME8||'='||COALESCE(DI_CLIENT_TEXT_VALUE8,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE8,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE9,'') when COALESCE( DIA_CLIENT_TEXT_VALUE9,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME9 IS NULL) then '' else DIT_CLIENT_TEXT_NAME9||'='||COALESCE(DI_CLIENT_TEXT_VALUE9,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE9,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE10,'') when COALESCE( DIA_CLIENT_TEXT_VALUE10,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME10 IS NULL) then '' else DIT_CLIENT_TEXT_NAME10||'='||COALESCE(DI_CLIENT_TEXT_VALUE10,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE10,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE11,'') when COALESCE( DIA_CLIENT_TEXT_VALUE11,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME11 IS NULL) then '' else DIT_CLIENT_TEXT_NAME11||'='||COALESCE(DI_CLIENT_TEXT_VALUE11,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE11,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE12,'') when COALESCE( DIA_CLIENT_TEXT_VALUE12,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME12 IS NULL) then '' else DIT_CLIENT_TEXT_NAME12||'='||COALESCE(DI_CLIENT_TEXT_VALUE12,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE12,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE13,'') when COALESCE( DIA_CLIENT_TEXT_VALUE13,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME13 IS NULL) then '' else DIT_CLIENT_TEXT_NAME13||'='||COALESCE(DI_CLIENT_TEXT_VALUE13,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE13,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE14,'') when COALESCE( DIA_CLIENT_TEXT_VALUE14,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME14 IS NULL) then '' else DIT_CLIENT_TEXT_NAME14||'='||COALESCE(DI_CLIENT_TEXT_VALUE14,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE14,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE15,'') when COALESCE( DIA_CLIENT_TEXT_VALUE15,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME15 IS NULL) then '' else DIT_CLIENT_TEXT_NAME15||'='||COALESCE(DI_CLIENT_TEXT_VALUE15,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE15,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE16,'') when COALESCE( DIA_CLIENT_TEXT_VALUE16,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME16 IS NULL) then '' else DIT_CLIENT_TEXT_NAME16||'='||COALESCE(DI_CLIENT_TEXT_VALUE16,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE16,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE17,'') when COALESCE( DIA_CLIENT_TEXT_VALUE17,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME17 IS NULL) then '' else DIT_CLIENT_TEXT_NAME17||'='||COALESCE(DI_CLIENT_TEXT_VALUE17,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE17,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE18,'') when COALESCE( DIA_CLIENT_TEXT_VALUE18,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME18 IS NULL) then '' else DIT_CLIENT_TEXT_NAME18||'='||COALESCE(DI_CLIENT_TEXT_VALUE18,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE18,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE19,'') when COALESCE( DIA_CLIENT_TEXT_VALUE19,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME19 IS NULL) then '' else DIT_CLIENT_TEXT_NAME19||'='||COALESCE(DI_CLIENT_TEXT_VALUE19,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE19,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE20,'') when COALESCE( DIA_CLIENT_TEXT_VALUE20,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME20 IS NULL) then '' else DIT_CLIENT_TEXT_NAME20||'='||COALESCE(DI_CLIENT_TEXT_VALUE20,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE20,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE21,'') when COALESCE( DIA_CLIENT_TEXT_VALUE21,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME21 IS NULL) then '' else DIT_CLIENT_TEXT_NAME21||'='||COALESCE(DI_CLIENT_TEXT_VALUE21,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE21,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE22,'') when COALESCE( DIA_CLIENT_TEXT_VALUE22,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME22 IS NULL) then '' else DIT_CLIENT_TEXT_NAME22||'='||COALESCE(DI_CLIENT_TEXT_VALUE22,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE22,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE23,'') when COALESCE( DIA_CLIENT_TEXT_VALUE23,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME23 IS NULL) then '' else DIT_CLIENT_TEXT_NAME23||'='||COALESCE(DI_CLIENT_TEXT_VALUE23,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE23,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE24,'') when COALESCE( DIA_CLIENT_TEXT_VALUE24,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME24 IS NULL) then '' else DIT_CLIENT_TEXT_NAME24||'='||COALESCE(DI_CLIENT_TEXT_VALUE24,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE24,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE25,'') when COALESCE( DIA_CLIENT_TEXT_VALUE25,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME25 IS NULL) then '' else DIT_CLIENT_TEXT_NAME25||'='||COALESCE(DI_CLIENT_TEXT_VALUE25,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE25,'NULL') end end ||';' "
			+ " AS CHANGED_VALUES "

			+ "  FROM FR_AUTH_DELIVER_ITEM "
			+ "		 LEFT JOIN FR_PARTY_LEGAL PLA"
			+ "		   ON DIA_PL_MANUFACTURER_ID = PLA.PL_PARTY_LEGAL_ID "
			+ "          LEFT OUTER JOIN FR_DELIVER_ITEM "
			+ "            ON DIA_DELIVER_ITEM_ID = DI_DELIVER_ITEM_ID "
			+ "			 LEFT JOIN FR_PARTY_LEGAL PL"
			+ "			   ON DI_PL_MANUFACTURER_ID = PL.PL_PARTY_LEGAL_ID "
			+ "          LEFT OUTER JOIN FR_DELIVER_ITEM_TYPE "
			+ "              ON DIT_DELIVER_ITEM_TYPE_ID = DIA_DIT_DELIVER_ITEM_TYPE_ID "
				+ " WHERE DIA_AUTH_ID = :1 ";
	
	
	

}
