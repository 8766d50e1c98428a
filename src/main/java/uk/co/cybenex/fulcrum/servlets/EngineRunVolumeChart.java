/*
 * Draws a PNG time-series chart with two lines for the engine runs held in the session: total rows
 * written, and rows written per hour. doGet reads the run list from the session attribute
 * "engineRunHistoryList". createDataset sums both measures into points keyed by the minute of each
 * run's business date. createChart adds a localised title, and formatChart styles the plot the
 * factory built, so it must follow createChart. Each GET rebuilds everything from the session, and
 * the servlet keeps no state of its own.
 */
package uk.co.cybenex.fulcrum.servlets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunHistoryBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineRunHistoryListForm;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineRunVolumeChart extends HttpServlet
implements Globals
{
   private static final long serialVersionUID =  1000000051L;

   /**
    * If the attribute is absent or an empty string, a new, unfilled form is used, and its list is
    * charted instead of stored runs. An attribute of any other type throws ClassCastException at
    * the cast.
    */
   protected List<EngineRunHistoryBean> getEngineRunHistoryListFromSession(HttpServletRequest request) throws FDRSystemException, SDRException
   {
	   EngineRunHistoryListForm engineRunHistoryListForm = new EngineRunHistoryListForm();

      if ( request.getSession().getAttribute( "engineRunHistoryList" ) != null && ! "".equals( request.getSession().getAttribute( "engineRunHistoryList" ) ))
      {
      engineRunHistoryListForm = (EngineRunHistoryListForm) request.getSession().getAttribute("engineRunHistoryList");
      }

      return engineRunHistoryListForm.getEngineRunHistoryBeansList();
   }

   private TimeSeriesCollection createDataset( List<EngineRunHistoryBean> engineRunHistoryList )
   {

      // Create new time series
      TimeSeries s1 = new TimeSeries( MessageResourcesHelper.getMessage( "engine.run.volume.chart.volume.series" ) , org.jfree.data.time.Minute.class );
      // The series are added below in this order, which makes volume series 0 and rate series 1
      // for the colours set in formatChart.
      TimeSeries s2 = new TimeSeries( MessageResourcesHelper.getMessage( "engine.run.volume.chart.rate.series" ) , org.jfree.data.time.Minute.class );

      for ( int i = 0 ; i < engineRunHistoryList.size() ; i++ )
      {
         // Rate is writes over processing hours, e.g. 90000 writes in 1.5 hours gives 60000 rows
         // per hour. A run with no writes value or no processing hours counts as 0.
         double rowsPerHour = engineRunHistoryList.get( i ).getWrites() != null && engineRunHistoryList.get( i ).getProcessingTimeHours() != null && engineRunHistoryList.get( i ).getProcessingTimeHours().doubleValue() > 0 ? engineRunHistoryList.get( i ).getWrites().longValue() / engineRunHistoryList.get( i ).getProcessingTimeHours().doubleValue() : 0;
         // A run with a null writes value adds 0 to the volume point.
         double volume = engineRunHistoryList.get( i ).getWrites() != null ? engineRunHistoryList.get( i).getWrites() : 0;

         // Runs in the same minute are summed, not replaced. getValue is null for the first run at
         // a minute, so its value is stored, and later runs add to it. For example, runs of 500
         // and 700 writes give a point of 1200.
         s1.addOrUpdate( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate() ) ,
                         s1.getValue( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate())) == null ? volume : s1.getValue( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate())).doubleValue() + volume);

         // Per-hour rates are summed the same way, so runs at 1000 and 2000 rows per hour in one
         // minute plot as 3000, not as their average.
         s2.addOrUpdate( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate() ) ,
                         s2.getValue( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate())) == null ? rowsPerHour : s2.getValue(new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate())).doubleValue() + rowsPerHour);
      }


      TimeSeriesCollection dataset = new TimeSeriesCollection();
      dataset.addSeries( s1 );
      dataset.addSeries( s2 );

      return dataset;
   }

   /*
    *  Create chart
    */
   private JFreeChart createChart( TimeSeriesCollection dataset )
   {
      // The title and axis labels are empty here. The title is replaced below, and the axes stay
      // unlabelled.
      JFreeChart chart = ChartFactory.createTimeSeriesChart(  "" ,   // title
                                                              "" ,  // x-axis label
                                                              "" ,   // y-axis label
                                                              dataset ,
                                                              true ,               // Show legend
                                                              true ,  // Show tooltip
                                                              false );             //  Url

      TextTitle tt = new TextTitle();
      tt.setFont( new java.awt.Font( "Dialog", java.awt.Font.BOLD, 14 ) );
      tt.setText( MessageResourcesHelper.getMessage( "engine.run.volume.chart.title" ) );

      chart.setTitle( tt );

      return chart;
   }

   private void formatChart( JFreeChart chart )
   {
      // Set chart background colour
      java.awt.Color bgColour = java.awt.Color.white;
      chart.setBackgroundPaint( bgColour );
      // Only the last paint counts, which leaves a light pink background until doGet sets it
      // again.
      chart.setBackgroundPaint( new Color( 249 , 231 , 236 ) );

      // Get plot of the chart
      XYPlot plot = chart.getXYPlot();

      // Set Plot colour and background colours.
      plot.setBackgroundPaint( new Color( 245 , 245 , 252 ) );
      plot.setRangeGridlineStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

      // Set series colours
      plot.getRenderer().setSeriesPaint( 0 , new Color( 180 , 5 , 35 ) );
      plot.getRenderer().setSeriesPaint( 1 , new Color( 77 , 123 , 227 ) );

      // Filled markers are turned on for both series when the default line renderer is in use, so
      // each summed point is visible.
      if (plot.getRenderer() instanceof XYLineAndShapeRenderer) {
         XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();

         renderer.setBaseShapesVisible(true);
         renderer.setBaseShapesFilled(true);
      }

      //  Set domain (horizontal) axis
      DateAxis axis = (DateAxis) plot.getDomainAxis();
      // Ticks show day, short month name, year, hours and minutes, turned vertical so they fit
      // along the 1000-pixel width.
      axis.setDateFormatOverride(new SimpleDateFormat( "dd-MMM-yyyy HH:mm" ));
      axis.setVerticalTickLabels(true);

      // The value axis keeps its automatic range, and both series share it, so volume and rate are
      // read against one scale.
      axis.setTickLabelFont( new Font( "Dialog" , Font.PLAIN , 10 ));
   }

   public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
   {
      // An empty starting list means a failed session read still produces a chart.
      List<EngineRunHistoryBean> engineRunHistoryBeans = new ArrayList<EngineRunHistoryBean>();

      try
      {
      engineRunHistoryBeans = getEngineRunHistoryListFromSession(request);
      } catch ( SDRException e )
      {
      // Exceptions are only printed, and drawing continues with the empty list.
      e.printStackTrace();
      } catch ( FDRSystemException e )
      {
      e.printStackTrace();
      }

      OutputStream out = response.getOutputStream();

      final JFreeChart chart;
      TimeSeriesCollection dataset = createDataset( engineRunHistoryBeans );
      chart = createChart(  dataset  );
      formatChart( chart );

      // The last of these paints wins, which leaves a white background in the PNG.
      chart.setBackgroundPaint( new Color( 255 , 255 , 255 , 0 ) );
      chart.setBackgroundImageAlpha( 0.0f );
      chart.setBackgroundPaint( Color.white );

      // The content type is set before the image bytes so the header is sent ahead of them.
      response.setContentType( "image/png" );

      // Draws 1000 by 380 pixels directly into the response stream.
      ChartUtilities.writeChartAsPNG( out , chart , 1000 , 380 );

   }
}
