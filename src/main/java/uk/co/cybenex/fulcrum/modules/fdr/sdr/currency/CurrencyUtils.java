/*
 * Turns currency data objects from CurrencyDAO into CurrencyBean instances for populating forms.
 * Each method creates a new DAO, fetches one list and copies every DO into a fresh bean with
 * Commons BeanUtils, which matches properties by name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.currency;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.view.CurrencyBean;

public class CurrencyUtils {

	/**
	 * Convenience method to return a list of beans for populating client forms.
	 * @return list of Currency beans
	 */
	public static List<CurrencyBean> getCurrencyBeans() throws SDRException, IllegalAccessException, InvocationTargetException {
		List<CurrencyDO> currencyDOList = new CurrencyDAO().getCurrencies();
		List<CurrencyBean> currencyBeanList = new ArrayList<CurrencyBean>();
		for (CurrencyDO cdo : currencyDOList) {
			CurrencyBean bean = new CurrencyBean();
			// copyProperties takes the destination first, so values flow from cdo into bean;
			// reflection failures surface as the declared IllegalAccessException or
			// InvocationTargetException.
			BeanUtils.copyProperties(bean, cdo);
			currencyBeanList.add(bean);
		}
		return currencyBeanList;
	}

	/**
	 * Same as getCurrencyBeans but built from getCurrenciesCode, so each bean's currency id
	 * carries the ISO code instead of CU_CURRENCY_ID.
	 */
	public static List<CurrencyBean> getCurrencyCodeBeans() throws SDRException, IllegalAccessException, InvocationTargetException {
		List<CurrencyDO> currencyDOList = new CurrencyDAO().getCurrenciesCode();
		List<CurrencyBean> currencyBeanList = new ArrayList<CurrencyBean>();
		for (CurrencyDO cdo : currencyDOList) {
			CurrencyBean bean = new CurrencyBean();
			BeanUtils.copyProperties(bean, cdo);
			currencyBeanList.add(bean);
		}
		return currencyBeanList;
	}
}
