/*
 * Consumer that appends a GWModuleInfoModel to a given list when it is authorized or its local
 * state is one of five listed GWLocalState values. Any other module is left out.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.enums.GWLocalState;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class GWModuleOnlineCollector implements Consumer {

    public final ArrayList modules;

    public GWModuleOnlineCollector(ArrayList modules) {
        this.modules = modules;
    }

    @Override
    public final void accept(Object module) {
        ArrayList list = this.modules;
        GWModuleInfoModel target = (GWModuleInfoModel) module;

        // isAuthorized() is checked first and short-circuits the rest. Otherwise
        // getGWModuleState() is called again for each comparison, up to five times, until one
        // matches.
        if (target.isAuthorized()
                || target.getGWModuleState() == GWLocalState.GWLocalStateS10
                || target.getGWModuleState() == GWLocalState.GWLocalStateS3
                || target.getGWModuleState() == GWLocalState.GWLocalStateS7
                || target.getGWModuleState() == GWLocalState.GWLocalStateS11
                || target.getGWModuleState() == GWLocalState.GWLocalStateS15) {
            // Modules are appended in the order they arrive, and no duplicates check is made.
            list.add(target);
        }
    }

}
