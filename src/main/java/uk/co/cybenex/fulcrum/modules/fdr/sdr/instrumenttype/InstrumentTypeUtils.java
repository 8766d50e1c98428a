/*
 * Turns instrument type reference data into objects the view can use. Each of the three get
 * methods reads a list from InstrumentTypeManager, copies every data object onto a new view bean
 * with BeanUtils.copyProperties, and returns the beans in the manager's order in a new LinkedList.
 * The to-label converters take those bean lists and call toLabelValueBean on each element to build
 * drop-down entries. mockGetInstrumentTypeClasses builds a fixed list of class beans without
 * reading the manager.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeClassDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypePatternDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypePriceTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeClassBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypePatternBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypePriceTypeBean;

public class InstrumentTypeUtils {

    /**
     * Every element from the manager must be an InstrumentTypePriceTypeDO, or the cast throws
     * ClassCastException; an empty list gives an empty result, and copy failures are thrown as
     * IllegalAccessException or InvocationTargetException.
     */
    public static final List getPriceTypes(InstrumentTypeManager instrumentTypeMgr) throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List priceTypes = instrumentTypeMgr.getInstrumentTypePriceTypes();

        List priceTypeBeans = new LinkedList();

        for (int i = 0; i < priceTypes.size(); ++i) {
            InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = (InstrumentTypePriceTypeDO) priceTypes.get(i);
            InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();
            // BeanUtils takes the destination first, then the source; it copies each property
            // whose name the DO can read and the bean can write.
            BeanUtils.copyProperties(instrumentTypePriceTypeBean, instrumentTypePriceTypeDO);
            priceTypeBeans.add(instrumentTypePriceTypeBean);
        }
        return priceTypeBeans;
    }

    /**
     * Follows the same read, copy and collect steps as getPriceTypes, for class data objects.
     */
    public static final List getInstrumentTypeClasses(InstrumentTypeManager instrumentTypeMgr) throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List instrumentTypeClasses = instrumentTypeMgr.getInstrumentTypeClasses();

        List instrumentTypeClassBeans = new LinkedList();

        for (int i = 0; i < instrumentTypeClasses.size(); ++i) {
            InstrumentTypeClassDO instrumentTypeClassDO = (InstrumentTypeClassDO) instrumentTypeClasses.get(i);
            InstrumentTypeClassBean instrumentTypeClassBean = new InstrumentTypeClassBean();
            BeanUtils.copyProperties(instrumentTypeClassBean, instrumentTypeClassDO);
            instrumentTypeClassBeans.add(instrumentTypeClassBean);
        }
        return instrumentTypeClassBeans;
    }

    /**
     * Follows the same read, copy and collect steps as getPriceTypes, for pattern data objects.
     */
    public static final List getInstrumentTypePatterns(InstrumentTypeManager instrumentTypeMgr) throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List instrumentTypePatterns = instrumentTypeMgr.getInstrumentTypePatterns();

        List instrumentTypePatternBeans = new LinkedList();

        for (int i = 0; i < instrumentTypePatterns.size(); ++i) {
            InstrumentTypePatternDO instrumentTypePatternDO = (InstrumentTypePatternDO) instrumentTypePatterns.get(i);
            InstrumentTypePatternBean instrumentTypePatternBean = new InstrumentTypePatternBean();
            BeanUtils.copyProperties(instrumentTypePatternBean, instrumentTypePatternDO);
            instrumentTypePatternBeans.add(instrumentTypePatternBean);
        }
        return instrumentTypePatternBeans;
    }

    // Converters from the view beans to label value beans
    public static final List toLabelValueBeans(List list) throws Exception {

        // Despite the general name, every element must be an InstrumentTypePriceTypeBean, such as
        // the output of getPriceTypes; any other type makes the cast throw ClassCastException.
        List labelValueBeans = new LinkedList();
        for (int i = 0; i < list.size(); ++i) {
            InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = (InstrumentTypePriceTypeBean) list.get(i);
            labelValueBeans.add(instrumentTypePriceTypeBean.toLabelValueBean());
        }
        return labelValueBeans;
    }

    /**
     * Every element must be an InstrumentTypeClassBean, such as the output of
     * getInstrumentTypeClasses.
     */
    public static final List toInstrumentTypeClassLabelValues(List list) throws Exception {

        List labelValueBeans = new LinkedList();
        for (int i = 0; i < list.size(); ++i) {
            InstrumentTypeClassBean instrumentTypeClassBean = (InstrumentTypeClassBean) list.get(i);
            labelValueBeans.add(instrumentTypeClassBean.toLabelValueBean());
        }
        return labelValueBeans;
    }

    /**
     * Every element must be an InstrumentTypePatternBean, such as the output of
     * getInstrumentTypePatterns.
     */
    public static final List toInstrumentTypePatternLabelValues(List list) throws Exception {

        List labelValueBeans = new LinkedList();
        for (int i = 0; i < list.size(); ++i) {
            InstrumentTypePatternBean instrumentTypePatternBean = (InstrumentTypePatternBean) list.get(i);
            labelValueBeans.add(instrumentTypePatternBean.toLabelValueBean());
        }
        return labelValueBeans;
    }

    /**
     * The manager argument is never read; the result is four beans whose id and name are the same
     * string.
     */
    public static final List mockGetInstrumentTypeClasses(InstrumentTypeManager instrumentTypeMgr) throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List instrumentTypeClassBeans = new LinkedList();

        InstrumentTypeClassBean instrumentTypeClassBean = new InstrumentTypeClassBean();
        instrumentTypeClassBean.setInstrumentTypeClassId("BOND");
        instrumentTypeClassBean.setInstrumentTypeClassName("BOND");

        InstrumentTypeClassBean instrumentTypeClassBean1 = new InstrumentTypeClassBean();
        instrumentTypeClassBean1.setInstrumentTypeClassId("CSH");
        instrumentTypeClassBean1.setInstrumentTypeClassName("CSH");
 
        InstrumentTypeClassBean instrumentTypeClassBean2 = new InstrumentTypeClassBean();
        instrumentTypeClassBean2.setInstrumentTypeClassId("DEP");
        instrumentTypeClassBean2.setInstrumentTypeClassName("DEP");

        InstrumentTypeClassBean instrumentTypeClassBean3 = new InstrumentTypeClassBean();
        instrumentTypeClassBean3.setInstrumentTypeClassId("ETCFRA");
        instrumentTypeClassBean3.setInstrumentTypeClassName("ETCFRA");


        // The add order fixes the list order: BOND, CSH, DEP, then ETCFRA.
        instrumentTypeClassBeans.add(instrumentTypeClassBean);
        instrumentTypeClassBeans.add(instrumentTypeClassBean1);
        instrumentTypeClassBeans.add(instrumentTypeClassBean2);
        instrumentTypeClassBeans.add(instrumentTypeClassBean3);

        return instrumentTypeClassBeans;
    }
}
