/*
 * View-side bean for one city that mirrors most CityDO fields and can turn itself into a
 * label/value pair for a selection list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.city.view;

import java.util.Date;

import org.apache.struts.util.LabelValueBean;

public class CityBean
{
	private String cityId;
	/**
	 * Primitive long, so it reads 0 when never set.
	 */
	private long   calendarId;
	private String countryId;
	private String stateCountyId;
	private String cityClientCode;
	private String cityName;
	private Date   timezone;

	public String getCityId()
	{
		return cityId;
	}

	public void setCityId(String cityId)
	{
		this.cityId = cityId;
	}

	public long getCalendarId()
	{
		return calendarId;
	}

	public void setCalendarId(long calendarId)
	{
		this.calendarId = calendarId;
	}

	public String getCountryId()
	{
		return countryId;
	}

	public void setCountryId(String countryId)
	{
		this.countryId = countryId;
	}

	public String getStateCountyId()
	{
		return stateCountyId;
	}

	public void setStateCountyId(String stateCountyId)
	{
		this.stateCountyId = stateCountyId;
	}

	public String getCityClientCode()
	{
		return cityClientCode;
	}

	public void setCityClientCode(String cityClientCode)
	{
		this.cityClientCode = cityClientCode;
	}

	public String getCityName()
	{
		return cityName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public Date getTimezone()
	{
		return timezone;
	}

	public void setTimezone(Date timezone)
	{
		this.timezone = timezone;
	}

	/**
	 * The city name becomes the label and the city id the value. A bean with id "LON" and name
	 * "LON - London" gives the label "LON - London" and the value "LON". Null fields are passed on
	 * unchanged.
	 */
	public LabelValueBean toLabelValueBean()
	{
		return new LabelValueBean(this.cityName, this.cityId);
	}
}
