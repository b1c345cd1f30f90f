/*
 * Countdown timer for ScanCodeJoinFamily that, on each tick, asks the home-id source for the home
 * list and routes the answer into joinViewModel through ScanCodeCallback; onFinish does nothing.
 * With the 301000 ms total and 60000 ms interval used by ScanCodeQrObserver, requests go out
 * roughly once a minute for about five minutes.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanCodeJoinFamily;

import app.data2.HomeIdRepository;
import app.home.viewmodel2.ScanCodeCallback;
import app.home.viewmodel2.ScanCodeViewModel;

import java.util.Objects;

public class ScanCodeCountdownTimer extends CountDownTimer {

    public final ScanCodeJoinFamily family;

    public ScanCodeCountdownTimer(ScanCodeJoinFamily family, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.family = family;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ScanCodeViewModel viewModel = family.joinViewModel;
        // Fails fast if the page has no view model when a tick fires, before any request is sent.
        Objects.requireNonNull(viewModel);
        ((HomeIdRepository) Repository.getInstance().homeIdSource).getHomeIdList(new ScanCodeCallback(viewModel));
    }

    @Override
    public void onFinish() {

    }
}
