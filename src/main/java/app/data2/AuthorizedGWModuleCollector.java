/*
 * Consumer that appends each GWModuleInfoModel it receives to a given list, but only when
 * isAuthorized() returns true; other modules are skipped.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class AuthorizedGWModuleCollector implements Consumer {

    public final ArrayList modules;

    public AuthorizedGWModuleCollector(ArrayList modules) {
        this.modules = modules;
    }

    @Override
    public final void accept(Object module) {
        ArrayList list = this.modules;
        // Elements must be GWModuleInfoModel; any other type throws ClassCastException here.
        GWModuleInfoModel target = (GWModuleInfoModel) module;

        if (target.isAuthorized()) {
            list.add(target);
        }
    }

}
