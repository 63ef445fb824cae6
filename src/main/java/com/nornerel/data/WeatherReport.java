/*
 * Plain holder for one half-day forecast entry with eight text fields. Nothing here parses or
 * checks them, and each stays null until its setter is called. toString joins all eight into one
 * line; unlike the data classes above, it has no base class and no print method.
 */
package com.nornerel.data;

/**
 * 天气预报的一段 (a day or a night of one date).
 */
public class WeatherReport {
    private String city;
    private String date;
    private String weekDay;
    /**
     * Free text here: nothing in this class limits it to a day or night value.
     */
    private String dayOrNight;
    private String weather;
    private String temperature;
    private String windDir;
    /**
     * windDir and wind are separate strings, so nothing ties a direction to a strength beyond
     * being set on the same object.
     */
    private String wind;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setDayOrNight(String dayOrNight) {
        this.dayOrNight = dayOrNight;
    }

    public String getDayOrNight() {
        return dayOrNight;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setWindDir(String windDir) {
        this.windDir = windDir;
    }

    public String getWindDir() {
        return windDir;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWind() {
        return wind;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so a null field shows as null, e.g.
        // WeatherReport{city=null, date=null, ...} for a new object.
        return "WeatherReport{city=" + city + ", date=" + date + ", weekDay=" + weekDay
                + ", dayOrNight=" + dayOrNight + ", weather=" + weather + ", temperature=" + temperature
                + ", windDir=" + windDir + ", wind=" + wind + "}";
    }
}
