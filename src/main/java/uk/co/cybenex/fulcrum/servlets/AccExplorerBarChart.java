/*
 * Renders a 1200×380 PNG bar chart for an HTTP GET request, from the gauge bean held in the
 * session. It shows P&L on a left value axis and daily trade volume on a second value axis. Two
 * category datasets share the same date categories, and each holds one real series and one
 * all-null series, so the two kinds of bar sit side by side in each day's slot. If the trade
 * volume gauge is off, or there are fewer than 20 days, both datasets are null and the plot shows
 * a no-data message. Value scaling and its label pattern come from inherited helpers, and the
 * chart's axis labels reuse those patterns.
 */
package uk.co.cybenex.fulcrum.servlets;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.GaugesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.GaugesBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AccExplorerBarChart extends AccExplorerPlot {
	

	/**
	 * Scans every day's trade volume for the largest value. It returns 0 for an empty list or when
	 * no value exceeds 0.
	 */
	private Long findTradesCountMax(GaugesBean gaugesBean){
		Long max = 0L;
		
		for(int i=0; i<gaugesBean.getTwentyDaysGaugeData().size();i++){
			if(max < gaugesBean.getTwentyDaysGaugeData().get(i).getDailyTradeVolmue()){
				max = gaugesBean.getTwentyDaysGaugeData().get(i).getDailyTradeVolmue();
			}
		}
		return max;
	}
	
	/**
	 * The loop condition stops at the first negative P&L value, so later days are not read once
	 * one is found.
	 */
	private boolean isNegative(GaugesBean gaugesBean){
		boolean foundNegative = false;
		for(int i = 0; !foundNegative && i<gaugesBean.getTwentyDaysGaugeData().size(); i++){
			if(gaugesBean.getTwentyDaysGaugeData().get(i).getPlBarChartValue()<0){
				foundNegative = true;
			}
		
		}
		return foundNegative;
	}
	
	
	/**
	 * Series 0 holds the scaled P&L values and series 1 is always null. This keeps P&L bars in the
	 * first slot of each date, leaving the second slot for dataset 2's volume bars.
	 */
	private CategoryDataset createDataset1(GaugesBean gaugesBean) {
		

		String series1 = "P&L(" + gaugesBean.getBaseCurrencyDisplay()+ ")";
		String series2 = "Dummy 1";
		String scalePattern = "";

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		if(gaugesBean.isShowTradeVolumeGauge()){	
			// With fewer than 20 days, null is returned and the chart shows its no-data message.
			if (gaugesBean.getTwentyDaysGaugeData().size() < 20) {
				dataset = null;
			} else {
				LinkedList<GaugesDO> tmpList = new LinkedList<GaugesDO>(gaugesBean.getTwentyDaysGaugeData());
				// The scale pattern is taken from the absolute P&L of the first element after
				// sorting by GaugesDO's natural order. createChart derives plScalePattern the same
				// way, so the bars and the axis labels use the same scaling.
				Collections.sort(tmpList);
				scalePattern = findScalePattern(Math.abs(tmpList.get(0).getPlBarChartValue()));
	
				for (int i = 0; i < gaugesBean.getTwentyDaysGaugeData().size(); i++) {
					// Categories are dates formatted as dd-MMM-yyyy. Two days that format to the
					// same text share one category, and the later value replaces the earlier one.
					dataset.addValue(getModifiedDataset(scalePattern,gaugesBean.getTwentyDaysGaugeData().get(i).getPlBarChartValue())
							.getValue(), series1, ApplicationUtils.formatDate(gaugesBean.getTwentyDaysGaugeData().get(i).getRequestedDate(),"dd-MMM-yyyy"));
					dataset.addValue(null, series2, ApplicationUtils.formatDate(gaugesBean.getTwentyDaysGaugeData().get(i).getRequestedDate(),"dd-MMM-yyyy"));
				}
			}
	
		} else{
			dataset = null;
		}
		return dataset;
		
	}

	/**
	 * This is the mirror of createDataset1. Series 0 is null and series 1 holds the scaled
	 * volumes, so volume bars take the second slot of each date.
	 */
	private CategoryDataset createDataset2(GaugesBean gaugesBean) {
		

		String series1 = "Dummy 2";
		String series2 = "Trade Volume";
		String scalePattern = "";

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		if(gaugesBean.isShowTradeVolumeGauge()){
			if (gaugesBean.getTwentyDaysGaugeData().size() < 20) {
				dataset = null;
			} else {
	
				scalePattern = findScalePattern(findTradesCountMax(gaugesBean));
	
				for (int i = 0; i < gaugesBean.getTwentyDaysGaugeData().size(); i++) {
				
					dataset.addValue(null, series1, ApplicationUtils.formatDate(gaugesBean.getTwentyDaysGaugeData().get(i).getRequestedDate(),"dd-MMM-yyyy"));
	
					dataset.addValue(getModifiedDataset(scalePattern,gaugesBean.getTwentyDaysGaugeData().get(i).getDailyTradeVolmue()).getValue(),
							series2, ApplicationUtils.formatDate(gaugesBean.getTwentyDaysGaugeData().get(i).getRequestedDate(),"dd-MMM-yyyy"));
				}
			}
	
		}else{
			dataset = null;
		}
		return dataset;

	}

	
	
	/**
	 * Dataset 1 is drawn on the left P&L axis with renderer1. Dataset 2 is mapped to axis 1 on the
	 * right and drawn by renderer2, which paints only series 1.
	 */
	private JFreeChart createChart(CategoryDataset dataset1, CategoryDataset dataset2, GaugesBean gaugesBean) {

		// create the chart...
		CategoryAxis domainAxis = new CategoryAxis("Days");
		NumberAxis rangeAxis = new NumberAxis("P&L(" + gaugesBean.getBaseCurrencyDisplay() + ")");
		NumberAxis tradeAxis = new NumberAxis("Trade Volume");

		rangeAxis.setLabelPaint(new Color(115, 159, 70));

		String plScalePattern = "";
		String tradeScalePattern = "";

		BarRenderer renderer1 = new BarRenderer();
		renderer1.setSeriesPaint(0, new Color(115, 159, 70));
		renderer1.setItemMargin(0.05);

		tradeScalePattern = findScalePattern(findTradesCountMax(gaugesBean));
		
		// Calculate the Y axis upper bound for P&L and Trade Count
		LinkedList<GaugesDO> tmpList = new LinkedList<GaugesDO>(gaugesBean.getTwentyDaysGaugeData());
		Collections.sort(tmpList);

		if (tmpList != null && tmpList.size() > 0) {
			plScalePattern = findScalePattern(Math.abs(tmpList.get(0).getPlBarChartValue()));
			// When any P&L is negative, both axes get an upper bound of 2.5 times their scaled
			// maximum and are then re-centred on 0, which keeps their length. For example, a
			// scaled volume maximum of 40 gives 0..100, and centring turns that into -50..50. Both
			// zero lines then fall at the same height.
			if(isNegative(gaugesBean)){
				tradeAxis.setUpperBound(Math.ceil(2.5* getModifiedDataset(tradeScalePattern, findTradesCountMax(gaugesBean))
						.getValue().longValue()));

				rangeAxis.setUpperBound(Math.ceil(2.5* getModifiedDataset(plScalePattern, Math.abs(tmpList.get(0).getPlBarChartValue()))
						.getValue().doubleValue()));
				tradeAxis.centerRange(0);
				rangeAxis.centerRange(0);
			}	 
		}

		// The scale pattern text is appended to each tick label as a suffix.
		DecimalFormat pLformatter = new DecimalFormat("#,###.#### " + plScalePattern);
		rangeAxis.setNumberFormatOverride(pLformatter);


		// The legend is built by hand so that it shows only the real series: item (0,0) for P&L
		// and item (1,1) for volume. The null dummy series are left out.
		class OverlaidCategoryPlot extends CategoryPlot {
			public OverlaidCategoryPlot(	CategoryDataset dataset, CategoryAxis xAxis, ValueAxis yAxis, CategoryItemRenderer renderer) {

				super(dataset, xAxis, yAxis, renderer);

			}

			public LegendItemCollection getLegendItems() {
				LegendItemCollection result = new LegendItemCollection();

				CategoryDataset data = getDataset();

				if (data != null) {
					CategoryItemRenderer r = getRenderer();
					if (r != null) {
						LegendItem item = r.getLegendItem(0, 0);
						result.add(item);
					}
				}

				CategoryDataset dset2 = getDataset(1);
				if (dset2 != null) {
					CategoryItemRenderer renderer = getRenderer(1);

					if (renderer != null) {
						LegendItem item = renderer.getLegendItem(1, 1);
						result.add(item);
					}
				}
				return result;

			}

		}

		CategoryPlot plot = new OverlaidCategoryPlot(dataset1, domainAxis,
				rangeAxis, renderer1);

		JFreeChart chart = new JFreeChart("Dual Axis Bar Chart", plot);
		chart.setBackgroundPaint(Color.white);
		domainAxis.setTickLabelFont(new Font("Dialog", Font.PLAIN, 10));
		domainAxis
				.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

		plot.setBackgroundPaint(new Color(245, 245, 252));

		// set the parameters for rendering and displaying the second dataset
		plot.setDomainAxisLocation(AxisLocation.BOTTOM_OR_RIGHT);
		// Dataset 2 must be added before it is mapped to range axis 1. The axis itself is attached
		// a few lines later.
		plot.setDataset(1, dataset2);
		plot.mapDatasetToRangeAxis(1, 1);

		DecimalFormat tradeFormatter = new DecimalFormat("#,### " + tradeScalePattern);
		tradeAxis.setNumberFormatOverride(tradeFormatter);
		// Integer tick units stop fractional trade counts from appearing on the volume axis.
		tradeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		tradeAxis.setLabelPaint(Color.blue);
		plot.setRangeAxis(1, tradeAxis);
		plot.setRangeAxisLocation(1, AxisLocation.BOTTOM_OR_RIGHT);
		BarRenderer renderer2 = new BarRenderer();
		renderer2.setItemMargin(0.05);
		renderer2.setSeriesPaint(1, Color.blue);
		plot.setRenderer(1, renderer2);

		return chart;
	}
	

	
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
			// If reading the session throws, the error is printed and this empty bean is used
			// instead, so a chart is still written.
			GaugesBean gaugesBean = new GaugesBean();
		try {
			gaugesBean = getGaugeBeanFromSession(request);
		} catch (SDRException e) {
			e.printStackTrace();
		} catch (FDRSystemException e) {
			e.printStackTrace();
		}

		OutputStream out = response.getOutputStream();
		CategoryPlot plot = null;
		
		
		CategoryDataset dataset1 = createDataset1(gaugesBean);
		CategoryDataset dataset2 = createDataset2(gaugesBean);
		
		JFreeChart chart = createChart(dataset1, dataset2, gaugesBean);
		
		TextTitle tt = new TextTitle();
		tt.setFont(new Font("Dialog", Font.BOLD, 14));
		tt.setPaint(new Color(44, 52, 77));
		tt.setText("20 Days P&L(" + gaugesBean.getBaseCurrencyDisplay() + ") and Trade Volume - " + gaugesBean.getGaugeType());

		chart.setTitle(tt);
		plot = chart.getCategoryPlot();
		plot.setNoDataMessageFont(new Font("Dialog", Font.BOLD, 14));
		// Both datasets are null either when the gauge is hidden or when there are too few days.
		// This check picks which of the two messages is shown.
		if (gaugesBean.isShowTradeVolumeGauge()) {
			plot.setNoDataMessage("NO DATA FOUND");
		} else {
			plot.setNoDataMessage("Can not display data when account is specified ");

		}

		CategoryItemRenderer plRenderer = plot.getRenderer(0);
		plRenderer.setSeriesPaint(0, new Color(115, 159, 70));

		CategoryItemRenderer tradeVolumeRenderer = plot.getRenderer(1);
		tradeVolumeRenderer.setSeriesPaint(1, Color.blue);

		//  Set transparent Chart background
		chart.setBackgroundPaint(new Color(255, 255, 255, 0));
		// This transparent background replaces the white one set in createChart, and the
		// background image is made fully transparent.
		chart.setBackgroundImageAlpha(0.0f);

		
		// The content type is set before any bytes are written to the stream taken earlier.
		response.setContentType("image/png");
		ChartUtilities.writeChartAsPNG(out, chart, 1200, 380);
	}
}
