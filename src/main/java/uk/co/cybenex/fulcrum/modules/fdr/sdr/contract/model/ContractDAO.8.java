package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;

/**
 * Each mapper here reads one column prefix from a Row into its data object. The authorisation
 * variants also turn the insert, update or delete flag into an action type.
 */
public class ContractDAO extends GenericDAO
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);
    /**
     * Creates a ContractRoyaltyUnitFeeDO object from a database source row
     *
     * @param contractRoyaltyUnitFeeRow the source row to create data from
     * @return returns a ContractRoyaltyUnitFeeDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitFeeDO processContractAuthRoyaltyUnitFeeRow(Row contractRoyaltyUnitFeeRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitFeeRow <entry>");

      	ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

      	// A null row is not an error. The method still returns a new, empty object, so callers
      	// never get null from here.
      	if (contractRoyaltyUnitFeeRow != null)
        {
        	// Each cast assumes the type the driver returns for that column. A mismatch fails with
        	// ClassCastException rather than being converted, while a null value passes every
        	// cast.
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeRightRoyaltyId((String)contractRoyaltyUnitFeeRow.get("UFPA_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom((Date)contractRoyaltyUnitFeeRow.get("UFPA_DATE_FROM"));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo((Date)contractRoyaltyUnitFeeRow.get("UFPA_DATE_TO"));
        	// Numeric columns must come back as BigDecimal before they reach getDoubleString. A
        	// Double or Integer from the driver would fail on this cast.
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_VOLUME_FROM")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_VOLUME_TO")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFee(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercent(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMin(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_MIN")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMin(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT_MIN")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMax(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_MAX")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMax(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT_MAX")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeePrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeListPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_LIST_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMinPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_MIN_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMaxPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_MAX_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeNetPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_NET_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDealerDiscount(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_DEALER_DISCOUNT")));
        	// A missing active flag becomes an empty string rather than null. The other string
        	// columns pass null through unchanged, so callers checking activity should compare
        	// with "" as well as null.
        	contractRoyaltyUnitFeeDO.setActive((contractRoyaltyUnitFeeRow.get("UFPA_ACTIVE") != null ) ? (String)contractRoyaltyUnitFeeRow.get("UFPA_ACTIVE"):"");
            contractRoyaltyUnitFeeDO.setAuthBy((String)contractRoyaltyUnitFeeRow.get("UFPA_AUTH_BY"));
            contractRoyaltyUnitFeeDO.setAuthStatus((String)contractRoyaltyUnitFeeRow.get("UFPA_AUTH_STATUS"));
            contractRoyaltyUnitFeeDO.setDeleteTime((Date)contractRoyaltyUnitFeeRow.get("UFPA_DELETE_TIME"));
            contractRoyaltyUnitFeeDO.setInputTime((Date)contractRoyaltyUnitFeeRow.get("UFPA_INPUT_TIME"));
            contractRoyaltyUnitFeeDO.setValidFrom((java.util.Date)contractRoyaltyUnitFeeRow.get("UFPA_VALID_FROM"));
            contractRoyaltyUnitFeeDO.setInputBy((String)contractRoyaltyUnitFeeRow.get("UFPA_INPUT_BY"));
            String action = (String)contractRoyaltyUnitFeeRow.get("UFPA_INS_UPD_DEL_FLAG");
            if ("I".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(1);
            }
            else if ("D".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(4);
            }
            else if ("U".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(2);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitFeeRow <exit>");
     	return contractRoyaltyUnitFeeDO;
    }

    /**
     * Creates a ContractRoyaltyUnitMinGuarDO object from a database source row
     *
     * @param contractRoyaltyUnitMinGuarRow the source row to create data from
     * @return returns a ContractRoyaltyUnitMinGuarDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitMinGuarDO processContractRoyaltyUnitMinGuarRow(Row contractRoyaltyUnitMinGuarRow)
    {
      	logger.debug("processContractRoyaltyUnitMinGuarRow <entry>");

      	ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

      	// As with the other mappers, a null row yields an empty object rather than null.
      	if (contractRoyaltyUnitMinGuarRow != null)
        {
        	// This mapper reads the UMG_ columns, while processContractAuthRoyaltyUnitMinGuarRow
        	// reads the UMGA_ columns into the same object type. No action type is set on this
        	// path.
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId((String)contractRoyaltyUnitMinGuarRow.get("UMG_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DATE_FROM"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DATE_TO"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_VOLUME_FROM")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_VOLUME_TO")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType((String)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_GUAR_TYPE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate((Date)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_GUAR_DATE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_UNIT_MIN_GUARANTEE")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_LUMP_MIN_GUARANTEE")));
        	// The value is read as a plain object and turned to text with toString, so no cast is
        	// needed whatever numeric type the driver returns. A null value stays null here,
        	// unlike the active flag, which becomes "".
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear((contractRoyaltyUnitMinGuarRow.get("UMG_MIN_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitMinGuarRow.get("UMG_MIN_LICENSES_PER_YEAR").toString():null);
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol((String)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_NOT_DEPEND_ON_VOL"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral((String)contractRoyaltyUnitMinGuarRow.get("UMG_CROSS_COLLATERAL"));
        	// The active flag gets the same null-to-empty-string rule as the unit fee rows.
        	contractRoyaltyUnitMinGuarDO.setActive((contractRoyaltyUnitMinGuarRow.get("UMG_ACTIVE") != null) ? (String)contractRoyaltyUnitMinGuarRow.get("UMG_ACTIVE"):"");
        	contractRoyaltyUnitMinGuarDO.setAuthBy((String)contractRoyaltyUnitMinGuarRow.get("UMG_AUTH_BY"));
        	contractRoyaltyUnitMinGuarDO.setAuthStatus((String)contractRoyaltyUnitMinGuarRow.get("UMG_AUTH_STATUS"));
        	contractRoyaltyUnitMinGuarDO.setDeleteTime((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DELETE_TIME"));
        	contractRoyaltyUnitMinGuarDO.setInputTime((Date)contractRoyaltyUnitMinGuarRow.get("UMG_INPUT_TIME"));
        	contractRoyaltyUnitMinGuarDO.setValidFrom((java.util.Date)contractRoyaltyUnitMinGuarRow.get("UMG_VALID_FROM"));
        	contractRoyaltyUnitMinGuarDO.setInputBy((String)contractRoyaltyUnitMinGuarRow.get("UMG_INPUT_BY"));
        	String action = (String)contractRoyaltyUnitMinGuarRow.get("UMG_ACTION");
        }

        logger.debug("processContractRoyaltyUnitMinGuarRow <exit>");
     	return contractRoyaltyUnitMinGuarDO;
    }

    /**
     * Creates a ContractRoyaltyUnitMinGuarDO object from a database source row
     *
     * @param contractRoyaltyUnitMinGuarRow the source row to create data from
     * @return returns a ContractRoyaltyUnitMinGuarDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitMinGuarDO processContractAuthRoyaltyUnitMinGuarRow(Row contractRoyaltyUnitMinGuarRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitMinGuarRow <entry>");

      	ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

      	// A null row yields an empty object, the same as in the non-authorisation mapper.
      	if (contractRoyaltyUnitMinGuarRow != null)
        {
        	// The field set matches processContractRoyaltyUnitMinGuarRow, read from UMGA_ columns.
        	// A column added to one of them is not picked up by the other.
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId((String)contractRoyaltyUnitMinGuarRow.get("UMGA_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DATE_FROM"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DATE_TO"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_VOLUME_FROM")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_VOLUME_TO")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType((String)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_GUAR_TYPE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_GUAR_DATE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_UNIT_MIN_GUARANTEE")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_LUMP_MIN_GUARANTEE")));
        	// toString is used here for the same reason as in the UMG_ mapper: it accepts any
        	// numeric column type and keeps null as null.
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear((contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_LICENSES_PER_YEAR").toString():null);
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol((String)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_NOT_DEPEND_ON_VOL"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral((String)contractRoyaltyUnitMinGuarRow.get("UMGA_CROSS_COLLATERAL"));
        	contractRoyaltyUnitMinGuarDO.setActive((contractRoyaltyUnitMinGuarRow.get("UMGA_ACTIVE") != null) ? (String)contractRoyaltyUnitMinGuarRow.get("UMGA_ACTIVE"):"");
        	contractRoyaltyUnitMinGuarDO.setAuthBy((String)contractRoyaltyUnitMinGuarRow.get("UMGA_AUTH_BY"));
        	contractRoyaltyUnitMinGuarDO.setAuthStatus((String)contractRoyaltyUnitMinGuarRow.get("UMGA_AUTH_STATUS"));
        	contractRoyaltyUnitMinGuarDO.setDeleteTime((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DELETE_TIME"));
        	contractRoyaltyUnitMinGuarDO.setInputTime((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_INPUT_TIME"));
        	contractRoyaltyUnitMinGuarDO.setValidFrom((java.util.Date)contractRoyaltyUnitMinGuarRow.get("UMGA_VALID_FROM"));
        	contractRoyaltyUnitMinGuarDO.setInputBy((String)contractRoyaltyUnitMinGuarRow.get("UMGA_INPUT_BY"));
        	String action = (String)contractRoyaltyUnitMinGuarRow.get("UMGA_INS_UPD_DEL_FLAG");
        	if ("I".equals(action))
            {
        		contractRoyaltyUnitMinGuarDO.setActionType(1);
            }
            else if ("D".equals(action))
            {
            	contractRoyaltyUnitMinGuarDO.setActionType(4);
            }
            else if ("U".equals(action))
            {
            	contractRoyaltyUnitMinGuarDO.setActionType(2);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitMinGuarRow <exit>");
     	return contractRoyaltyUnitMinGuarDO;
    }

    /**
     * Creates a ContractRoyaltyUnitCapDO object from a database source row
     *
     * @param contractRoyaltyUnitCapRow the source row to create data from
     * @return returns a ContractRoyaltyUnitCapDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitCapDO processContractAuthRoyaltyUnitCapRow(Row contractRoyaltyUnitCapRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitCapRow <entry>");

      	ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

      	// A null row yields an empty cap object rather than null.
      	if (contractRoyaltyUnitCapRow != null)
        {
        	contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId((String)contractRoyaltyUnitCapRow.get("UCA_RRP_RIGHTROYAL_ID"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom((Date)contractRoyaltyUnitCapRow.get("UCA_DATE_FROM"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo((Date)contractRoyaltyUnitCapRow.get("UCA_DATE_TO"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_VOLUME_FROM")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_VOLUME_TO")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType((String)contractRoyaltyUnitCapRow.get("UCA_CAP_TYPE"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate((Date)contractRoyaltyUnitCapRow.get("UCA_CAP_DATE"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_UNIT_MAX_CAP")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_LUMP_MAX_CAP")));
          	// This is converted with toString, like the licences-per-year columns of the minimum
          	// guarantee rows. Null stays null, and any numeric type is accepted without a cast.
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear((contractRoyaltyUnitCapRow.get("UCA_MAX_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitCapRow.get("UCA_MAX_LICENSES_PER_YEAR").toString():null);
          	// The active flag follows the same null-to-empty-string rule as the other mappers in
          	// this class.
          	contractRoyaltyUnitCapDO.setActive((contractRoyaltyUnitCapRow.get("UCA_ACTIVE") != null) ? (String)contractRoyaltyUnitCapRow.get("UCA_ACTIVE"):"");
          	contractRoyaltyUnitCapDO.setAuthBy((String)contractRoyaltyUnitCapRow.get("UCA_AUTH_BY"));
          	contractRoyaltyUnitCapDO.setAuthStatus((String)contractRoyaltyUnitCapRow.get("UCA_AUTH_STATUS"));
          	contractRoyaltyUnitCapDO.setDeleteTime((Date)contractRoyaltyUnitCapRow.get("UCA_DELETE_TIME"));
          	contractRoyaltyUnitCapDO.setInputTime((Date)contractRoyaltyUnitCapRow.get("UCA_INPUT_TIME"));
          	contractRoyaltyUnitCapDO.setValidFrom((java.util.Date)contractRoyaltyUnitCapRow.get("UCA_VALID_FROM"));
          	contractRoyaltyUnitCapDO.setInputBy((String)contractRoyaltyUnitCapRow.get("UCA_INPUT_BY"));
          	String action = (String)contractRoyaltyUnitCapRow.get("UCA_INS_UPD_DEL_FLAG");
          	// This is the same flag mapping as the other authorisation mappers. Keep the three in
          	// step if a code is added or renumbered.
          	if ("I".equals(action))
            {
          		contractRoyaltyUnitCapDO.setActionType(1);
            }
            else if ("D".equals(action))
            {
            	contractRoyaltyUnitCapDO.setActionType(4);
            }
            else if ("U".equals(action))
            {
            	contractRoyaltyUnitCapDO.setActionType(2);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitCapRow <exit>");
     	return contractRoyaltyUnitCapDO;
    }
}
