/*
 * Base servlet holding the helpers the gauge servlets use to load their data and to fit figures
 * onto a dial. findScalePattern picks a unit suffix from a magnitude, findModifiedScale gives the
 * smallest power of ten above that magnitude expressed in the same unit, and getModifiedDataset
 * divides a raw value by that unit. Callers must pass one pattern to all three so bounds and
 * needles agree. Each helper has Long and Double overloads with the same thresholds, but the
 * Double dataset version first rounds to a whole number.
 */
package uk.co.cybenex.fulcrum.servlets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

import org.jfree.data.general.DefaultValueDataset;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.GaugesBean;
import uk.co.cybenex.fulcrum.util.Globals;

public class AccExplorerPlot extends HttpServlet implements Globals{

  /**
   * This value is set as each value indicator's template, so every box is sized for a number of
   * this magnitude instead of resizing with the value shown.
   */
  protected static final Double TEMPLATE_VALUE = new Double(10000000.0);

  /**
   * Returns the bean stored under "accExplorerGauges", or a new GaugesBean when that attribute is
   * absent or the empty string. getSession() creates a session if none exists, so a first request
   * also gets a fresh bean.
   */
  protected GaugesBean getGaugeBeanFromSession(HttpServletRequest request) throws FDRSystemException, SDRException {

    GaugesBean gaugesBean = new GaugesBean();

    if (request.getSession().getAttribute("accExplorerGauges") != null && !"".equals(request.getSession().getAttribute("accExplorerGauges"))) {
      gaugesBean = (GaugesBean)request.getSession().getAttribute("accExplorerGauges");
    }

    return gaugesBean;

  }

  // Smallest power of ten whose remainder leaves the value unchanged.
  protected Long findScale(Long value) {

    Long scale = 0L;
    boolean end = false;
    Long divisor = 10L;

    // Java's remainder keeps the dividend's sign and is smaller in size than the divisor, so value
    // % divisor == value holds exactly when the magnitude is below the divisor. Thus 0 to 9 give
    // 10, 45,000 gives 100,000 and -45,000 also gives 100,000.
    while (!end) {

      if (value.longValue() % divisor.longValue() == value.longValue()) {
        end = true;
        scale = divisor;
      }
      else {
        divisor = divisor * 10L;
      }
    }

    return scale;

  }

  // Unit suffix for the magnitude of the value.
  protected String findScalePattern(Long value) {

    String scalePattern ="";

    // The checks run from the smallest threshold up, and each passes only while the magnitude is
    // below it. That gives "" below 1,000, "K" below a million, "M" below a billion, "B" below a
    // trillion, "TR" below 10^15 and "X" otherwise. For example, 45,000 fails the 1,000 check and
    // passes the million check, so it gives "K".
    if (value.longValue() % 1000d == value.longValue()) {
      scalePattern = "";
    }
    else {
      if (value.longValue() % 1000000d == value.longValue()) {
        scalePattern = "K";
      }
      else {
        if (value.longValue() % 1000000000d == value.longValue()) {
          scalePattern = "M";
        }
        else {
          if (value.longValue() % 1000000000000d == value.longValue()) {
            scalePattern = "B";
          }
          else {
            if (value.longValue() % 1000000000000000d == value.longValue()) {
              scalePattern = "TR";
            }
            else {
              scalePattern = "X";
            }
          }
        }
      }
    }

    return scalePattern;

  }

  /**
   * The loop finds the power of ten above the value, then divides by the unit for the pattern. ""
   * and "X" leave it unscaled. For example, 2,500,000 with "M" gives 10,000,000 / 1,000,000 = 10.
   */
  protected Double findModifiedScale(Long value, String scalePattern) {

    Double scale = 0.0;
    boolean end = false;
    Double divisor = 10.0;

      while (!end) {

        if (value.longValue() % divisor.doubleValue() == value.longValue()) {
          end = true;
          scale = divisor;
        }
        else {
          divisor = divisor * 10.0;
        }
      }

      if ("K".equals(scalePattern)) {
        scale = scale / 1000.0;
      }
      else {
        if ("M".equals(scalePattern)) {
          scale = scale / 1000000.0;
        }
        else {
          if ("B".equals(scalePattern)) {
            scale = scale / 1000000000.0;
          }
          else {
            if ("TR".equals(scalePattern)) {
              scale = scale / 1000000000000.0;
            }
          }
        }
      }

      return scale;

  }

  /**
   * Divides by the unit matching the pattern, keeping fractions, so 2,500,000 with "M" becomes
   * 2.5. Patterns "" and "X" keep the raw value.
   */
  protected DefaultValueDataset getModifiedDataset(String scalePattern, Long value) {

    DefaultValueDataset dataset = new DefaultValueDataset();

    if ("K".equals(scalePattern)) {
      dataset.setValue(new Double(value.longValue()/1000.0d));
    }
    else {
      if ("M".equals(scalePattern)) {
        dataset.setValue(new Double(value.longValue()/1000000.0d));
      }
      else {
        if ("B".equals(scalePattern)) {
          dataset.setValue(new Double(value.longValue()/1000000000.0d));
        }
        else {
          if ("TR".equals(scalePattern)) {
            dataset.setValue(new Double(value.longValue()/1000000000000.0d));
          }
          else {
            dataset.setValue(new Double(value.longValue()));
          }
        }
      }
    }

    return dataset;

  }

  /**
   * Works like the Long overload in double arithmetic, so a fractional value also stops at the
   * next power of ten: 9.5 gives 10.
   */
  protected Double findScale(Double value) {

    Double scale = 0.0;
    boolean end = false;
    Double divisor = 10.0;

    while (!end) {
      if (value.doubleValue() % divisor.doubleValue() == value.doubleValue()) {
        end = true;
        scale = divisor;
      }
      else {
        divisor = divisor * 10.0;
      }
    }

    return scale;

  }

  protected String findScalePattern(Double value) {

    String scalePattern ="";

    // These are the same thresholds as the Long overload, tested on the unrounded value. So 999.6
    // gets "", even though getModifiedDataset later rounds it to 1,000, which still lands exactly
    // on the bound of 1,000.
    if (value.doubleValue() % 1000d == value.doubleValue()) {
      scalePattern = "";
    }
    else {
      if (value.doubleValue() % 1000000d == value.doubleValue()) {
        scalePattern = "K";
      }
      else {
        if (value.doubleValue() % 1000000000d == value.doubleValue()) {
          scalePattern = "M";
        }
        else {
          if (value.doubleValue() % 1000000000000d == value.doubleValue()) {
            scalePattern = "B";
          }
          else {
            if (value.doubleValue() % 1000000000000000d == value.doubleValue()) {
              scalePattern = "TR";
            }
            else {
              scalePattern = "X";
            }
          }
        }
      }
    }

    return scalePattern;

  }

  /**
   * The gauge servlet uses this overload. A magnitude of 45,000 with "K" loops to 100,000 and
   * returns 100.0, and 950 with "" returns 1,000.0.
   */
  protected Double findModifiedScale(Double value,String scalePattern) {

    Double scale = 0.0;
    boolean end = false;
    Double divisor = 10.0;

      while (!end) {
        if (value.doubleValue() % divisor.doubleValue() == value.doubleValue()) {
          end = true;
          scale = divisor;
        }
        else {
          divisor = divisor * 10.0;
        }
      }

      if ("K".equals(scalePattern)) {
        scale = scale / 1000.0;
      }
      else {
        if ("M".equals(scalePattern)) {
          scale = scale / 1000000.0;
        }
        else {
          if ("B".equals(scalePattern)) {
            scale = scale / 1000000000.0;
          }
          else {
            if ("TR".equals(scalePattern)) {
              scale = scale / 1000000000000.0;
            }
          }
        }
      }

      return scale;

  }

  /**
   * The value is rounded to the nearest whole number before dividing, so 1,234.6 with "K" becomes
   * 1,235, then 1.235. With "" or "X" the needle shows the rounded whole value.
   */
  protected DefaultValueDataset getModifiedDataset(String scalePattern, Double value) {

    DefaultValueDataset dataset = new DefaultValueDataset();

    if ("K".equals(scalePattern)) {
      dataset.setValue(new Double(Math.round(value.doubleValue())/1000.0d));
    }
    else {
      if ("M".equals(scalePattern)) {
        dataset.setValue(new Double(Math.round(value.doubleValue())/1000000.0d));
      }
      else {
        if ("B".equals(scalePattern)) {
          dataset.setValue(new Double(Math.round(value.doubleValue())/1000000000.0d));
        }
        else {
          if ("TR".equals(scalePattern)) {
            dataset.setValue(new Double(Math.round(value.doubleValue())/1000000000000.0d));
          }
          else {
            dataset.setValue(new Double(Math.round(value.doubleValue())));
          }
        }
      }
    }

    return dataset;

  }

  @Override
  public void destroy() {

    super.destroy();
  }
}
