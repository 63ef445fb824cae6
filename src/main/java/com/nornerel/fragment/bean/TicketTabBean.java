/*
 * Text-only tab entry that supplies the title given at construction.
 */
package com.nornerel.fragment.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the ticket list (no icons).
 */
public class TicketTabBean implements CustomTabEntity {
    private final String title;

    public TicketTabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both icon getters return 0, so these tabs carry no icon resource.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
