package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * <p>CalendarManager is a class that manages the activities that deal with
 * calendars for the FDR SDR Calendar module. This includes maintaining
 * calendars and accessing calendar and holiday information.
 * This particular class is a subclass of FDRBaseManager and implements the
 * IFDRManager interface.</p>
 */
public class CalendarManager extends FDRBaseManager implements IFDRManager {

  /**
   * A fresh DAO is created for each call and held here only until that call's finally block closes
   * it.
   */
  private OLDCalendarDAO dao = null;
  private FDRUser user = null;

  /**
   * CalendarManager constructor.
   */
  public CalendarManager(FDRUser user)
      throws FDRSystemException {
    // The user is kept so it can be handed to the constructor of each DAO that the methods below
    // create.
    super.initManager(this);
    this.user = user;
  }

  /**
   * updateCalendar allows Calendar information to be updated.
   *
   * @param calendar the calendar to update
   * @throws SDRException
   * @return CalendarDO
   */
  public CalendarDO updateCalendar(CalendarDO calendar) throws SDRException {

    // Every method follows the same pattern. SDRException passes through unchanged, and
    // FDRSystemException is wrapped in SDRException, so callers handle only one exception type.
    // The DAO is closed in finally whether the call returns or throws.
    try {
      dao = new OLDCalendarDAO(user);

      return dao.updateCalendar(calendar);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   *
   * @param calendars List
   * @throws SDRException
   * @return CalendarDO
   */
  public CalendarDO deleteCalendars(List calendars) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.deleteCalendars(calendars);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   * This allows a particular calendar to be deleted
   *
   * @param calendar CalendarDO
   * @throws SDRException
   * @return CalendarDO
   */
  public CalendarDO deleteCalendar(CalendarDO calendar) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.deleteCalendar(calendar);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   * getCalendar retrieves a single calendar from the database based on the
   * contents of the CalendarDO that's passed in.
   *
   * @param calendar an CalendarDO object that contains partial details of the
   * calendar we'd like to retrieve
   * @return a CalendarDO object with the results
   * @throws SDRException
   */
  public CalendarDO getCalendar(CalendarDO calendar) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.getCalendar(calendar);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   *
   * @param calendar the calendar we want to get the holidays for
   * @throws SDRException
   * @return a list of HolidayDO objects
   */
  public List<HolidayDO> getHolidays(CalendarDO calendar) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.getHolidays(calendar);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   *
   * @param holiday HolidayDO
   * @throws SDRException
   * @return HolidayDO
   */
  public HolidayDO insertHoliday(HolidayDO holiday) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.insertHoliday(holiday);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   *
   * @param holiday the holiday to update
   * @throws SDRException
   * @return a HolidayDO object
   */
  public HolidayDO updateHoliday(HolidayDO holiday) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.updateHoliday(holiday);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  /**
   * Get the holiday state for a particular holiday
   *
   * @param holiday the holiday that we are interested in
   * @throws SDRException
   * @return the state of the holiday
   */
  public String getHolidayState(HolidayDO holiday) throws SDRException {

    try {
      dao = new OLDCalendarDAO(user);

      return dao.getHolidayState(holiday);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }
  }

  @Override
  public void close() {
    // Each method already closes its own DAO, so this only drops the references held by the
    // manager.
    user = null;
    dao = null;
  }


}
