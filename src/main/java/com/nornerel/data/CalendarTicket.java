package com.nornerel.data;

/**
 * 工单日历的一行: a day row (isParent) or a further ticket of that day. weather is the day's
 * weather icon address; time and ticketItem are null on a day without tickets.
 */
public class CalendarTicket {
    private String date;
    private String week;
    private String time;
    private String weather;
    private boolean isParent;
    private RetTicket.TicketItem ticketItem;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeek() {
        return week;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setTicketItem(RetTicket.TicketItem ticketItem) {
        this.ticketItem = ticketItem;
    }

    public RetTicket.TicketItem getTicketItem() {
        return ticketItem;
    }
}
