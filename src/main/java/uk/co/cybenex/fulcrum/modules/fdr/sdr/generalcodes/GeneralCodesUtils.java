package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.view.GeneralCodesBean;

/**
 * This utility class is providing a shortcuts to get lists of general codes specific to the 
 * certain context.
 * Each general code is representing by GeneralCodesBean object.
 * Simply call get<GeneralCodesContext>Beans() method of this utility to create specific for 
 * this context bean.
 */ 
public class GeneralCodesUtils {

	/** Logger for this class */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralCodesUtils.class);

	/**
	 * Method to return a list of IAS trade type beans.
	 * @return GeneralCodesBean list
	 * @throws SDRException
	 */
	public static final List<GeneralCodesBean> getIASTradeTypeBeans() throws SDRException {
		logger.debug("getIASTradeTypeBeans <entry>");
		// A new DAO is created on every call and nothing is cached, so each call reads through
		// getGeneralCodes again.
		GeneralCodesDAO gcdao = new GeneralCodesDAO();
		// Only this argument differs between the five methods in this class. Everything else,
		// including error handling and ordering, is the same.
		List<GeneralCodesDO> generalCodes = gcdao.getGeneralCodes(GeneralCodesDAO.IAS_TRADE_TYPES);
		// A LinkedList keeps the beans in the order the DAO returned the data objects. An empty
		// DAO result gives an empty list, not null.
		List<GeneralCodesBean> generalCodesBeans = new LinkedList<GeneralCodesBean>();
		GeneralCodesBean generalCodesBean = null;
		try {
			for (GeneralCodesDO generalCodesDO : generalCodes) {
				// A new bean is made for each row, so no two list entries share state.
				generalCodesBean = new GeneralCodesBean();
				// The destination comes first in BeanUtils.copyProperties. Properties of the data
				// object are copied onto same-named properties of the new bean. Swapping the
				// arguments would copy the empty bean onto the data object.
				BeanUtils.copyProperties(generalCodesBean, generalCodesDO);
				generalCodesBeans.add(generalCodesBean);
			}
		} catch (InvocationTargetException ite) {
            logger.error(ite);
            throw new SDRException(ite);
		} catch (IllegalAccessException iae) {
            logger.error(iae);
            throw new SDRException(iae);
		}
		logger.debug("getIASTradeTypeBeans <exit>");
		return generalCodesBeans;
	}

	/**
	 * Method to return a list of account type beans.
	 * @return GeneralCodesBean list
	 * @throws SDRException
	 */
	public static final List<GeneralCodesBean> getAccountTypeBeans() throws SDRException {
		logger.debug("getAccountTypeBeans <entry>");
		GeneralCodesDAO gcdao = new GeneralCodesDAO();
		// Same steps as getIASTradeTypeBeans; only this argument differs.
		List<GeneralCodesDO> generalCodes = gcdao.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_TYPES);
		List<GeneralCodesBean> generalCodesBeans = new LinkedList<GeneralCodesBean>();
		GeneralCodesBean generalCodesBean = null;
		try {
			for (GeneralCodesDO generalCodesDO : generalCodes) {
				generalCodesBean = new GeneralCodesBean();
				BeanUtils.copyProperties(generalCodesBean, generalCodesDO);
				generalCodesBeans.add(generalCodesBean);
			}
		} catch (InvocationTargetException ite) {
            logger.error(ite);
            throw new SDRException(ite);
		} catch (IllegalAccessException iae) {
            logger.error(iae);
            throw new SDRException(iae);
		}
		logger.debug("getAccountTypeBeans <exit>");
		return generalCodesBeans;
	}

	/**
	 * Method to return a list of account grouping beans.
	 * @return GeneralCodesBean list
	 * @throws SDRException
	 */
	public static final List<GeneralCodesBean> getAccountGroupingBeans() throws SDRException {
		logger.debug("getAccountGroupingBeans <entry>");
		GeneralCodesDAO gcdao = new GeneralCodesDAO();
		// Same steps as getIASTradeTypeBeans; only this argument differs.
		List<GeneralCodesDO> generalCodes = gcdao.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_GROUPINGS);
		List<GeneralCodesBean> generalCodesBeans = new LinkedList<GeneralCodesBean>();
		GeneralCodesBean generalCodesBean = null;
		try {
			for (GeneralCodesDO generalCodesDO : generalCodes) {
				generalCodesBean = new GeneralCodesBean();
				BeanUtils.copyProperties(generalCodesBean, generalCodesDO);
				generalCodesBeans.add(generalCodesBean);
			}
		} catch (InvocationTargetException ite) {
            logger.error(ite);
            throw new SDRException(ite);
		} catch (IllegalAccessException iae) {
            logger.error(iae);
            throw new SDRException(iae);
		}
		logger.debug("getAccountGroupingBeans <exit>");
		return generalCodesBeans;
	}

	/**
	 * Method to return a list of account class beans.
	 * @return GeneralCodesBean list
	 * @throws SDRException
	 */
	public static final List<GeneralCodesBean> getAccountClassBeans() throws SDRException {
		logger.debug("getAccountClassBeans <entry>");
		GeneralCodesDAO gcdao = new GeneralCodesDAO();
		// Same steps as getIASTradeTypeBeans; only this argument differs.
		List<GeneralCodesDO> generalCodes = gcdao.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_CLASSES);
		List<GeneralCodesBean> generalCodesBeans = new LinkedList<GeneralCodesBean>();
		GeneralCodesBean generalCodesBean = null;
		try {
			for (GeneralCodesDO generalCodesDO : generalCodes) {
				generalCodesBean = new GeneralCodesBean();
				BeanUtils.copyProperties(generalCodesBean, generalCodesDO);
				generalCodesBeans.add(generalCodesBean);
			}
		} catch (InvocationTargetException ite) {
            logger.error(ite);
            throw new SDRException(ite);
		} catch (IllegalAccessException iae) {
            logger.error(iae);
            throw new SDRException(iae);
		}
		logger.debug("getAccountClassBeans <exit>");
		return generalCodesBeans;
	}


	/**
	 * Method to return a list of beans of account report types. 
	 * @return GeneralCodesBean list
	 * @throws SDRException
	 */
	public static final List<GeneralCodesBean> getAccountReportTypes() throws SDRException {
		logger.debug("getAccountReportTypes <entry>");
		GeneralCodesDAO gcdao = new GeneralCodesDAO();
		// Same steps as getIASTradeTypeBeans; only this argument differs.
		List<GeneralCodesDO> generalCodes = gcdao.getGeneralCodes(GeneralCodesDAO.GL_ACCOUNT_REPORING_TYPES);
		List<GeneralCodesBean> generalCodesBeans = new LinkedList<GeneralCodesBean>();
		GeneralCodesBean generalCodesBean = null;
		try {
			for (GeneralCodesDO generalCodesDO : generalCodes) {
				generalCodesBean = new GeneralCodesBean();
				BeanUtils.copyProperties(generalCodesBean, generalCodesDO);
				generalCodesBeans.add(generalCodesBean);
			}
		} catch (InvocationTargetException ite) {
            logger.error(ite);
            throw new SDRException(ite);
		} catch (IllegalAccessException iae) {
            logger.error(iae);
            throw new SDRException(iae);
		}
		logger.debug("getAccountReportTypes <exit>");
		return generalCodesBeans;
	}
}
