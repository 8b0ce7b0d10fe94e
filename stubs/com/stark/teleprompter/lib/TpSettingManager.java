// Stand-in for the maker's teleprompter library (com.stark.teleprompter.lib), which no registry
// serves: holds the line that the floating window (TpFloatService) shows.
package com.stark.teleprompter.lib;

import com.stark.teleprompter.lib.db.TaiciBean;

public class TpSettingManager {

    private static final TpSettingManager INSTANCE = new TpSettingManager();
    private TaiciBean selTaiciBean;

    public static TpSettingManager getInstance() {
        return INSTANCE;
    }

    public TaiciBean getSelTaiciBean() {
        return selTaiciBean;
    }

    public void setSelTaiciBean(TaiciBean selTaiciBean) {
        this.selTaiciBean = selTaiciBean;
    }
}
