/*
 * Renders a profit-and-loss dial gauge as a 380 by 380 PNG for a GET request, using the GaugesBean
 * that the inherited getGaugeBeanFromSession takes from the session. doGet picks a plot builder by
 * gauge type: lTDPlot draws four needles for the daily, month-, year- and life-to-date figures,
 * and nonLTDPlot draws two for a previous and a current figure. Both builders use the inherited
 * helpers to size a symmetric scale from the largest magnitude and to divide every needle value by
 * the same unit, so needles, tick labels and value boxes agree. doGet then adds the shared frame,
 * background, cap and title and streams the chart.
 */
package uk.co.cybenex.fulcrum.servlets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Point;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.dial.DialBackground;
import org.jfree.chart.plot.dial.DialCap;
import org.jfree.chart.plot.dial.DialPlot;
import org.jfree.chart.plot.dial.DialPointer;
import org.jfree.chart.plot.dial.DialTextAnnotation;
import org.jfree.chart.plot.dial.DialValueIndicator;
import org.jfree.chart.plot.dial.StandardDialFrame;
import org.jfree.chart.plot.dial.StandardDialScale;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.StandardGradientPaintTransformer;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.GaugesBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AccExplorerPlGauge extends AccExplorerPlot{

  /**
   * Takes the largest magnitude of the four figures, ignoring sign, so a loss widens the scale as
   * much as a gain. For example, daily -45,000, MTD 12,000, YTD 30,000 and LTD 8,000 give 45,000.
   */
  private double findMaximum(GaugesBean gaugesBean) {

    return Math.max(
          Math.max(Math.abs(gaugesBean.getPlDailyValue().doubleValue()),
          Math.abs(gaugesBean.getPlMonthlyValue().doubleValue())),
          Math.max(Math.abs(gaugesBean.getPlYearlyValue().doubleValue()),
          Math.abs(gaugesBean.getPlLTDValue().doubleValue())));
  }

  /**
   * Builds the four-needle dial. Dataset, pointer and value indicator indices 0 to 3 line up as
   * Daily, MTD, YTD and LTD, and each series shares one colour across its needle, box outline and
   * label.
   */
  private DialPlot lTDPlot(GaugesBean gaugesBean) {

    String scalePattern="";
    DialPlot plot = new DialPlot();

    NumberFormat nf = java.text.NumberFormat.getInstance(Locale.ENGLISH);
    final BasicStroke bStrokeValueIndicator = new BasicStroke(2.0f);

    DefaultValueDataset dataset1 = new DefaultValueDataset();
    DefaultValueDataset dataset2 = new DefaultValueDataset();
    DefaultValueDataset dataset3 = new DefaultValueDataset();
    DefaultValueDataset dataset4 = new DefaultValueDataset();
    DialTextAnnotation annotation1 = new DialTextAnnotation("");
    DialTextAnnotation annotation2 = new DialTextAnnotation("");
    DialTextAnnotation annotation3 = new DialTextAnnotation("");
    DialTextAnnotation annotation4 = new DialTextAnnotation("");

    // The labels are set only for the "LTD" type, which doGet guarantees before calling here;
    // otherwise the annotations would keep their empty text.
    if (gaugesBean.getGaugeType().equals("LTD")) {

      annotation1.setLabel("Daily");
      annotation2.setLabel("MTD");
      annotation3.setLabel("YTD");
      annotation4.setLabel("LTD");

    }

    // A maximum of 45,000 gives pattern "K" and an upper bound of 100. The smallest power of ten
    // above 45,000 is 100,000, which divided by 1,000 gives 100.
    scalePattern = findScalePattern(new Double(findMaximum(gaugesBean)));

    double upperBound = findModifiedScale(new Double(findMaximum(gaugesBean)),scalePattern);
    // The scale is symmetric so that losses and gains of equal size swing equally far from zero.
    double lowerBound = upperBound * -1.0d;

    // Values are divided by the same unit as the bound, so -45,000 becomes -45.0 on a "K" scale
    // and stays inside -100 to 100.
    dataset1 = getModifiedDataset(scalePattern,gaugesBean.getPlDailyValue());
    dataset2 = getModifiedDataset(scalePattern,gaugesBean.getPlMonthlyValue());
    dataset3 = getModifiedDataset(scalePattern,gaugesBean.getPlYearlyValue());
    dataset4 = getModifiedDataset(scalePattern,gaugesBean.getPlLTDValue());

    plot.setDataset(0, dataset1);
    plot.setDataset(1, dataset2);
    plot.setDataset(2, dataset3);
    plot.setDataset(3, dataset4);

    // Tick labels and value boxes show grouped thousands, up to four decimals, a space and the
    // unit, such as "45 K". With an empty pattern only the trailing space is added.
    DecimalFormat formatter = new DecimalFormat("#,###.#### " + scalePattern);

    // The scale runs from -140 degrees through 260 degrees clockwise to -400, the same direction
    // as -40. That leaves a 100-degree gap centred on -90 where the value boxes sit. Zero falls
    // halfway, at -270, the same direction as 90.
    double startAngle = -140.0;
    double extent = -260.0;
    // This gives ten major intervals across the full range. A bound of 100 puts a major tick every
    // 20, from -100 to 100.
    double majorTickIncrement = (upperBound*2)/10.0d;
    int minorTickCount = 10;

    StandardDialScale scale = new StandardDialScale(lowerBound,upperBound,startAngle,extent,majorTickIncrement,minorTickCount);
    scale.setFirstTickLabelVisible(true);
    scale.setTickRadius(0.92);
    scale.setTickLabelOffset(0.15);
    scale.setTickLabelFont(new Font("Dialog", Font.PLAIN, 10));
    scale.setMajorTickPaint(Color.white);
    scale.setMinorTickPaint(Color.white);
    scale.setTickLabelFormatter(formatter);
    plot.addScale(0, scale);

    // All four datasets are read against the single scale added above.
    plot.mapDatasetToScale(0,0);
    plot.mapDatasetToScale(1,0);
    plot.mapDatasetToScale(2,0);
    plot.mapDatasetToScale(3,0);

    // The needles all reach radius 0.7 and narrow from 0.05 to 0.02 wide, so overlapping needles
    // stay distinguishable by width as well as colour.
    DialPointer.Pointer needle1 = new DialPointer.Pointer(0);
    needle1.setFillPaint(new Color(187,251,122));
    needle1.setOutlinePaint(new Color(187,251,122));
    needle1.setWidthRadius(0.05d);
    needle1.setRadius(0.7);
    plot.addLayer(needle1);

    DialPointer.Pointer needle2 = new DialPointer.Pointer(1);
    needle2.setFillPaint(new Color(88,183,4));
    needle2.setOutlinePaint(new Color(88,183,4));
    needle2.setWidthRadius(0.04d);
    needle2.setRadius(0.7);
    plot.addLayer(needle2);

    DialPointer.Pointer needle3 = new DialPointer.Pointer(2);
    needle3.setFillPaint(new Color(178,178,178));
    needle3.setOutlinePaint(new Color(178,178,178));
    needle3.setWidthRadius(0.03d);
    needle3.setRadius(0.7);
    plot.addLayer(needle3);

    DialPointer.Pointer needle4 = new DialPointer.Pointer(3);
    needle4.setFillPaint(new Color(255,255,255));
    needle4.setOutlinePaint(new Color(255,255,255));
    needle4.setWidthRadius(0.02d);
    needle4.setRadius(0.7);
    plot.addLayer(needle4);

    // The four value boxes sit at almost the same angle in the bottom gap and are stacked outward
    // at radii 0.35, 0.5, 0.65 and 0.80. The small angle changes keep each box near its label. The
    // template value gives every box the same width whatever value it shows.
    DialValueIndicator dvi1 = new DialValueIndicator(0);
    dvi1.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi1.setBackgroundPaint(new Color(50,50,50));
    dvi1.setOutlinePaint(new Color(187,251,122));
    dvi1.setPaint(Color.white);
    dvi1.setOutlineStroke(bStrokeValueIndicator);
    dvi1.setRadius(0.35);
    dvi1.setAngle(-84d);
    dvi1.setNumberFormat(formatter);
    dvi1.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi1);

    // Each label sits at a more negative angle than its box, beside it, in the same colour as its
    // needle.
    annotation1.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation1.setPaint(new Color(187,251,122));
    annotation1.setRadius(0.42);
    annotation1.setAngle(-132d);
    plot.addLayer(annotation1);

    DialValueIndicator dvi2 = new DialValueIndicator(1);
    dvi2.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi2.setBackgroundPaint(new Color(50,50,50));
    dvi2.setOutlinePaint(new Color(88,183,4));
    dvi2.setPaint(Color.white);
    dvi2.setOutlineStroke(bStrokeValueIndicator);
    dvi2.setRadius(0.5);
    dvi2.setAngle(-85.5d);
    dvi2.setNumberFormat(formatter);
    dvi2.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi2);

    annotation2.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation2.setPaint(new Color(88,183,4));
    annotation2.setRadius(0.54);
    annotation2.setAngle(-119d);
    plot.addLayer(annotation2);

    DialValueIndicator dvi3 = new DialValueIndicator(2);
    dvi3.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi3.setBackgroundPaint(new Color(50,50,50));
    dvi3.setOutlinePaint(new Color(178,178,178));
    dvi3.setPaint(Color.white);
    dvi3.setOutlineStroke(bStrokeValueIndicator);
    dvi3.setRadius(0.65);
    dvi3.setAngle(-86.5d);
    dvi3.setNumberFormat(formatter);
    dvi3.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi3);

    annotation3.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation3.setPaint(new Color(178,178,178));
    annotation3.setRadius(0.66);
    annotation3.setAngle(-114d);
    plot.addLayer(annotation3);

    DialValueIndicator dvi4 = new DialValueIndicator(3);
    dvi4.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi4.setBackgroundPaint(new Color(50,50,50));
    dvi4.setOutlinePaint(new Color(255,255,255));
    dvi4.setPaint(Color.white);
    dvi4.setOutlineStroke(bStrokeValueIndicator);
    dvi4.setRadius(0.80d);
    dvi4.setAngle(-87.0d);
    dvi4.setNumberFormat(formatter);
    dvi4.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi4);

    annotation4.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation4.setPaint(new Color(255,255,255));
    annotation4.setRadius(0.80d);
    annotation4.setAngle(-109d);
    plot.addLayer(annotation4);

    return plot;
  }

  /**
   * Builds the two-needle dial. Dataset, pointer and value indicator 0 carry the previous figure,
   * and index 1 carries the current one.
   */
  private DialPlot nonLTDPlot(GaugesBean gaugesBean) {

    String scalePattern="";
    NumberFormat nf = java.text.NumberFormat.getInstance(Locale.ENGLISH);
    final BasicStroke bStrokeValueIndicator = new BasicStroke(2.0f);
    DialPlot plot = new DialPlot();
    DefaultValueDataset dataset1 = new DefaultValueDataset();
    DefaultValueDataset dataset2 = new DefaultValueDataset();

    // The scale follows the same rules as the four-value dial over two figures. For example,
    // previous 800 and current -950 give maximum 950, pattern "", bound 1,000 and a major tick
    // every 200.
    scalePattern = findScalePattern(new Double(Math.max(Math.abs(gaugesBean.getPreviousPLValue().doubleValue()), Math.abs(gaugesBean.getCurrentPLValue().doubleValue()))));

    double upperBound = findModifiedScale(new Double(Math.max(Math.abs(gaugesBean.getPreviousPLValue().doubleValue()), Math.abs(gaugesBean.getCurrentPLValue().doubleValue()))),scalePattern);
    double lowerBound = upperBound * -1.0d;

    dataset1 = getModifiedDataset(scalePattern,gaugesBean.getPreviousPLValue());
    dataset2 = getModifiedDataset(scalePattern,gaugesBean.getCurrentPLValue());

    plot.setDataset(0, dataset1);
    plot.setDataset(1, dataset2);

    DecimalFormat formatter = new DecimalFormat("#,###.#### " + scalePattern);

    double startAngle = -140.0;
    double extent = -260.0;
    double majorTickIncrement = (upperBound*2)/10.0d;
    int minorTickCount = 10;

    StandardDialScale scale = new StandardDialScale(lowerBound,upperBound,startAngle,extent,majorTickIncrement,minorTickCount);
    scale.setFirstTickLabelVisible(true);
    scale.setTickRadius(0.92);
    scale.setTickLabelOffset(0.15);
    scale.setTickLabelFont(new Font("Dialog", Font.PLAIN, 10));
    scale.setMajorTickPaint(Color.white);
    scale.setMinorTickPaint(Color.white);
    scale.setTickLabelFormatter(formatter);
    plot.addScale(0, scale);

    // The previous-value needle is darker green and wider (0.05) than the light-green current
    // needle (0.04) drawn after it, so both stay visible when they overlap.
    DialPointer.Pointer needle2 = new DialPointer.Pointer(0);
    needle2.setFillPaint(new Color(88,183,4));
    needle2.setOutlinePaint(new Color(88,183,4));
    needle2.setWidthRadius(0.05d);
    needle2.setRadius(0.7);
    plot.addLayer(needle2);

    plot.mapDatasetToScale(1,0);

    DialPointer.Pointer needle = new DialPointer.Pointer(1);
    needle.setFillPaint(new Color(187,251,122));
    needle.setOutlinePaint(new Color(187,251,122));
    needle.setWidthRadius(0.04d);
    needle.setRadius(0.7);
    plot.addLayer(needle);

    // The previous value's box is placed outermost, at radius 0.80, and the current value's box
    // further in, at 0.65.
    DialValueIndicator dvi = new DialValueIndicator(0);
    dvi.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi.setBackgroundPaint(new Color(50,50,50));
    dvi.setOutlinePaint(new Color(88,183,4));
    dvi.setPaint(Color.white);
    dvi.setOutlineStroke(bStrokeValueIndicator);
    dvi.setRadius(0.80d);
    dvi.setAngle(-87.0d);
    dvi.setNumberFormat(formatter);
    dvi.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi);

    DialTextAnnotation annotation1 = new DialTextAnnotation("");
    DialTextAnnotation annotation2 = new DialTextAnnotation("");

    // Each date label is filled only when its date is present, using the "dd-MMM-yyyy" pattern. A
    // null or empty date leaves the annotation with empty text. annotation1 carries the current
    // date and annotation2 the previous one.
    if (gaugesBean.getCurrLabelDate()!=null && !"".equals(gaugesBean.getCurrLabelDate())){
      annotation1.setLabel(ApplicationUtils.formatDate(gaugesBean.getCurrLabelDate(), "dd-MMM-yyyy"));
    }

    if (gaugesBean.getPrevLabelDate()!=null && !"".equals(gaugesBean.getPrevLabelDate())){
      annotation2.setLabel(ApplicationUtils.formatDate(gaugesBean.getPrevLabelDate(), "dd-MMM-yyyy"));
    }

    DialValueIndicator dvi2 = new DialValueIndicator(1);
    dvi2.setFont(new Font("Value Indicator", Font.BOLD, 12));
    dvi2.setBackgroundPaint(new Color(50,50,50));
    dvi2.setOutlinePaint(new Color(187,251,122));
    dvi2.setPaint(Color.white);
    dvi2.setOutlineStroke(bStrokeValueIndicator);
    dvi2.setRadius(0.65);
    dvi2.setAngle(-86.5d);
    dvi2.setNumberFormat(formatter);
    dvi2.setTemplateValue(TEMPLATE_VALUE);
    plot.addLayer(dvi2);

    // Each date label takes its needle's colour and sits beside that value's box: the current date
    // near radius 0.65 and the previous date near 0.80.
    annotation1.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation1.setPaint(new Color(187,251,122));
    annotation1.setRadius(0.70);
    annotation1.setAngle(-118d);
    plot.addLayer(annotation1);

    annotation2.setFont(new Font("Dialog", Font.BOLD, 10));
    annotation2.setPaint(new Color(88,183,4));
    annotation2.setRadius(0.83);
    annotation2.setAngle(-113d);
    plot.addLayer(annotation2);

    return plot;

  }

  /**
   * Reads the session bean, builds the plot for its type, styles it and writes the PNG. Any
   * exception is printed to stderr and turned into a 500 status when nothing has yet been sent.
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

    // The stream is fetched before the try so that the finally block can close it on both the
    // success and error paths.
    final OutputStream out = response.getOutputStream();

    try {

      GaugesBean gaugesBean = new GaugesBean();

      gaugesBean = getGaugeBeanFromSession(request);

      DialPlot plot = new DialPlot();
      BasicStroke bStroke = new BasicStroke(1.0f);
      GradientPaint gp = new GradientPaint(new Point(150, 0), new Color(140, 140, 140), new Point(250, 0), new Color(38,38,38));
      GradientPaint gp1 = new GradientPaint(new Point(150, 0), new Color(210, 210, 210), new Point(250, 0), new Color(104,104,104));
      GradientPaint gp2 = new GradientPaint(new Point(100, 0), new Color(178, 178, 178), new Point(250, 0), new Color(107,107,107));

      // A null gauge type throws here, inside the try, and ends in the error branch below.
      if (gaugesBean.getGaugeType().equals("LTD")) {
        plot = lTDPlot(gaugesBean);
      }else {
        plot = nonLTDPlot(gaugesBean);
      }

      // The view covers the whole dial, from 0 to 1 in both directions.
      plot.setView(0.0, 0.0, 1.0, 1.0);

      StandardDialFrame dialFrame = new StandardDialFrame();
      dialFrame.setStroke(bStroke);
      dialFrame.setBackgroundPaint(gp1);
      dialFrame.setForegroundPaint(new Color(131,131,131));
      plot.setDialFrame(dialFrame);

      // The dark background gradient is turned vertical by the transformer, while the frame and
      // cap use their gradients as given.
      DialBackground db = new DialBackground(gp);
      db.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.VERTICAL));
      plot.setBackground(db);

      DialCap cap = new DialCap();
      cap.setRadius(0.08);
      cap.setFillPaint(gp2);
      cap.setOutlinePaint(gp2);
      plot.setCap(cap);

      TextTitle tt = new TextTitle();
      tt.setFont(new Font("Dialog",Font.BOLD,14));
      tt.setPaint(new Color(44,52,77));
      tt.setText("Base Currency P&L(" + gaugesBean.getBaseCurrencyDisplay() + ")");

      JFreeChart chart = new JFreeChart(plot);
      chart.setTitle(tt);
      // A background colour with alpha 0, together with a zero image alpha, leaves the area around
      // the dial transparent in the PNG.
      chart.setBackgroundPaint(new Color(255,255,255,0));
      chart.setBackgroundImageAlpha(0f);
      chart.setAntiAlias(true);
      chart.setTextAntiAlias(true);

      // The content type is set before any image bytes are written, because headers cannot change
      // once the response is committed.
      response.setContentType("image/png");
      ChartUtilities.writeChartAsPNG(out, chart, 380, 380);

    } catch (Exception e) {
      // If output is not yet committed, the partial buffer is dropped and a 500 status is sent
      // instead of a broken image. Once committed, the client keeps whatever bytes already went
      // out.
      System.err.println(e.toString());
      if (!response.isCommitted()) {
        response.resetBuffer();
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    } finally {
      // The stream is closed on every path, including after an error.
      out.close();
    }
  }

}
