/*
 * Marks a gateway module offline unless its search status is GWSearchStatusFind; it holds no
 * state, so the single INSTANCE can be reused for every module of a list.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.function.Consumer;

/**
 * 灯光中枢列表下线检查器 Consumer
 */
public final class GwOfflineChecker implements Consumer<GWModuleInfoModel> {
                public static final GwOfflineChecker INSTANCE = new GwOfflineChecker();
                @Override
                public final void accept(GWModuleInfoModel m) {
                    // Every other status, including null, leads to offLine(); a null module throws
                    // here.
                    if (m.hasBeenFound != GWSearchStatus.GWSearchStatusFind) {
                        m.offLine();
                    }
                }
            }
