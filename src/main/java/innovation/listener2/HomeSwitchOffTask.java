/*
 * Runnable that closes the captured SwitchView; HomeSwitchListener posts it 400 ms after refusing
 * to turn on a type 3 row.
 */
package innovation.listener2;

import ch.ielse.view.SwitchView;

public final class HomeSwitchOffTask implements Runnable {
    public final SwitchView switchView;

    public HomeSwitchOffTask(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void run() {
        this.switchView.setOpened(false);
    }
}
