/*
 * Loads every rate type through a new RateTypeDAO and turns each record into a RateTypeBean for
 * the view layer, keeping the DAO's order. An empty DAO result gives an empty list. DAO and
 * reflection exceptions are passed to the caller.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.RateTypeDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.RateTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.RateTypeBean;

public class FxRateTypeUtils {


    public static List<RateTypeBean> getRateTypeBeans() throws SDRException, IllegalAccessException, InvocationTargetException {
        RateTypeDAO rtdao= new RateTypeDAO();
        List<RateTypeDO> rateTypeDOList = rtdao.getRateTypes();
        List<RateTypeBean> rateTypeBeanList = new ArrayList<RateTypeBean>();

        for (RateTypeDO rtdo : rateTypeDOList) {
            RateTypeBean bean = new RateTypeBean();
            // BeanUtils takes the target first and the source second, so each readable property of
            // rtdo is copied into the bean property of the same name.
            BeanUtils.copyProperties(bean, rtdo);
            rateTypeBeanList.add(bean);
        }
        return rateTypeBeanList;
    }
}
