/*
 * Plain data holder for one city, with no logic beyond field access. In the shown code CityDAO
 * fills only cityId and cityName. The other fields stay at their defaults (null, or 0 for
 * calendarId) unless they are set elsewhere.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model;

public class CityDO
{
	private String cityId;
	/**
	 * A primitive long, so an unset calendar id reads as 0 rather than null.
	 */
	private long   calendarId;
	private String countryId;
	private String stateCountyId;
	private String cityClientCode;
	private String cityName;
	/**
	 * Held as a java.util.Date despite the name. The setter stores the reference it is given.
	 */
	private java.util.Date timezone;
	/**
	 * CityBean has no matching fields for this name or the state/county name.
	 */
	private String countryName;
	private String stateCountyName;

	public CityDO()
	{
	}

	public CityDO(String cityId)
	{
		this.cityId = cityId;
	}

	/**
	 * Sets only the id and country id. Every other field keeps its default.
	 */
	public CityDO(String cityId, String countryId)
	{
		this.cityId = cityId;
		this.countryId = countryId;
	}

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

	public java.util.Date getTimezone()
	{
		return timezone;
	}

	public void setTimezone(java.util.Date timezone)
	{
		this.timezone = timezone;
	}

    public String getCountryName()
    {
        return countryName;
    }

    public void setCountryName(String countryName)
    {
        this.countryName = countryName;
    }

    public String getStateCountyName()
    {
        return stateCountyName;
    }

    public void setStateCountyName(String stateCountyName)
    {
        this.stateCountyName = stateCountyName;
    }
}
