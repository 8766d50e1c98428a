/*
 * Serves a PNG line chart of rows written per second for the engine runs stored in the HTTP
 * session. doGet reads the run list from the session attribute "engineRunHistoryList" and passes
 * it to createDataset, which makes one point per run keyed by the minute of its business date.
 * createChart builds a time-series chart with a localised bold title, and formatChart then styles
 * the plot and axes that the factory created, so formatChart must run after createChart. The
 * servlet keeps no state between requests, and each GET rebuilds the chart from the session.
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
import org.jfree.chart.axis.NumberAxis;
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

public class EngineRunRPSChart extends HttpServlet
implements Globals
{
   private static final long serialVersionUID =  1000000051L;

   /**
    * If the attribute is absent or equals the empty string, a new, unfilled form is kept, and the
    * caller gets that form's list instead of stored runs. Any stored value of another type makes
    * the cast throw ClassCastException. getSession() creates a session if none exists.
    */
   protected List<EngineRunHistoryBean> getEngineRunHistoryListFromSession(HttpServletRequest request ) throws FDRSystemException, SDRException
   {
      EngineRunHistoryListForm engineRunHistoryListForm = new EngineRunHistoryListForm();

      if ( request.getSession().getAttribute( "engineRunHistoryList" ) != null && ! "".equals( request.getSession().getAttribute( "engineRunHistoryList" ) ) )
      {
         engineRunHistoryListForm = (EngineRunHistoryListForm) request.getSession().getAttribute( "engineRunHistoryList" );
      }

      return engineRunHistoryListForm.getEngineRunHistoryBeansList();
   }

   /**
    * The series name comes from message resources. Points are keyed by Minute, so when two runs
    * have business dates in the same minute, addOrUpdate keeps only the later run's rate.
    */
   private TimeSeriesCollection createDataset( List<EngineRunHistoryBean> engineRunHistoryList )
   {

      // Create new time series
      TimeSeries s1 = new TimeSeries( MessageResourcesHelper.getMessage( "engine.run.rows.per.sec.chart.rps.series" ), org.jfree.data.time.Minute.class );

      for ( int i = 0 ; i < engineRunHistoryList.size() ; i++ )
      {
         // Rate is writes over processing seconds, e.g. 12000 writes in 60 seconds gives 200 rows
         // per second. A run with no writes value or no processing seconds plots as 0.
         double rowsPerSecond = engineRunHistoryList.get( i ).getWrites() != null && engineRunHistoryList.get( i ).getProcessingTimeSeconds() != null && engineRunHistoryList.get( i ).getProcessingTimeSeconds().doubleValue() > 0 ? engineRunHistoryList.get( i ).getWrites().longValue()/ engineRunHistoryList.get( i ).getProcessingTimeSeconds().doubleValue() : 0;

         s1.addOrUpdate( new org.jfree.data.time.Minute( engineRunHistoryList.get( i ).getBusinessDate() ), rowsPerSecond );
      }

      TimeSeriesCollection dataset = new TimeSeriesCollection();
      dataset.addSeries( s1 );

      return dataset;
   }

   /*
    *  Create chart
    */
   private JFreeChart createChart( TimeSeriesCollection dataset )
   {
      // Empty strings are passed for the title and axis labels. The title is replaced below, and
      // the axes stay unlabelled.
      JFreeChart chart = ChartFactory.createTimeSeriesChart( "" ,   // title
                                                             "" ,  // x-axis label
                                                             "" ,   // y-axis label
                                                             dataset ,
                                                             true ,               // Show legend
                                                             true ,  // Show tooltip
                                                             false );             //  Url

      TextTitle tt = new TextTitle();
      tt.setFont( new Font( "Dialog" , Font.BOLD , 14 ) );
      tt.setText( MessageResourcesHelper.getMessage( "engine.run.rows.per.sec.chart.title" ) );

      chart.setTitle( tt );

      return chart;
   }

   private void formatChart( JFreeChart chart )
   {
      // Set chart background colour
      chart.setBackgroundPaint( Color.white );
      // The second call replaces the first, so the background is light pink until doGet sets it
      // again.
      chart.setBackgroundPaint( new Color( 249 , 231 , 236 ) );

      // Get plot of the chart
      XYPlot plot = chart.getXYPlot();

      // Set Plot colour and background colours.
      plot.setBackgroundPaint( new Color( 245 , 245 , 252 ) );
      plot.setRangeGridlineStroke( new BasicStroke( 2.0f , BasicStroke.CAP_BUTT , BasicStroke.JOIN_MITER ) );

      // Set series colours
      plot.getRenderer().setSeriesPaint( 0 , new Color( 180 , 5 , 35 ) );
      plot.getRenderer().setSeriesPaint( 1 , new Color( 77 , 123 , 227 ) );

      // Markers are turned on only when the factory's renderer is a line-and-shape renderer, so
      // each run shows as a filled point on the line.
      if ( plot.getRenderer() instanceof XYLineAndShapeRenderer )
      {
         XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();

         renderer.setBaseShapesVisible( true );
         renderer.setBaseShapesFilled( true );
      }

      //  Set domain (horizontal) axis
      DateAxis axis = (DateAxis) plot.getDomainAxis();
      // Tick labels show day, short month name, four-digit year, hours and minutes, drawn
      // vertically so long labels do not overlap.
      axis.setDateFormatOverride( new SimpleDateFormat( "dd-MMM-yyyy HH:mm" ) );
      axis.setVerticalTickLabels( true );

      axis.setTickLabelFont( new Font( "Dialog" , Font.PLAIN , 10 ) );

      //   Set range (vertical axis)
      NumberAxis nAxis = (NumberAxis) plot.getRangeAxis();
      // When the value span is narrower than one tick unit, the range is widened by one tick on
      // each side. For example, bounds of 199.9 and 200.1 with a tick size of 1 become 198.9 to
      // 201.1 plus margins, so the axis spans more than one tick.
      if ( nAxis.getUpperBound() - nAxis.getLowerBound() < nAxis.getTickUnit().getSize() )
         nAxis.setRangeWithMargins( nAxis.getLowerBound() - nAxis.getTickUnit().getSize() , nAxis.getUpperBound() + nAxis.getTickUnit().getSize() );

   }

   public void doGet( HttpServletRequest request , HttpServletResponse response ) throws IOException
   {
      // Starting from an empty list means a failed session read still leads to a chart with no
      // points.
      List<EngineRunHistoryBean> engineRunHistoryBeans = new ArrayList<EngineRunHistoryBean>();

      try
      {
         engineRunHistoryBeans = getEngineRunHistoryListFromSession( request );
      }
      catch ( SDRException e )
      {
         // Errors are only printed, so the request goes on and returns an empty chart instead of
         // an error status.
         e.printStackTrace();
      }
      catch ( FDRSystemException e )
      {
         e.printStackTrace();
      }

      OutputStream out = response.getOutputStream();

      final JFreeChart chart;
      TimeSeriesCollection dataset = createDataset( engineRunHistoryBeans );
      chart = createChart( dataset );
      formatChart( chart );

      // The last of these paint calls wins, so the PNG is drawn on white. The zero alpha applies
      // to a background image, and none of these methods sets one.
      chart.setBackgroundPaint( new Color( 255 , 255 , 255 , 0 ) );
      chart.setBackgroundImageAlpha( 0.0f );
      chart.setBackgroundPaint( Color.white );

      // The content type is set before any bytes are written, because writing the PNG can commit
      // the response headers.
      response.setContentType( "image/png" );

      // Renders 1000 by 380 pixels straight into the response stream.
      ChartUtilities.writeChartAsPNG( out , chart , 1000 , 380 );

   }
}
