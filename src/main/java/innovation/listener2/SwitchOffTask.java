/*
 * Runnable that sets the SwitchView given at construction to closed each time it runs.
 */
package innovation.listener2;

import ch.ielse.view.SwitchView;

public final class SwitchOffTask implements Runnable {
    public final SwitchView switchView;

    public SwitchOffTask(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void run() {
        this.switchView.setOpened(false);
    }
}
