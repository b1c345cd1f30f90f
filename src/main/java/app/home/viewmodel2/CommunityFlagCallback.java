package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import app.data2.RequestTimeouts;
import app.home.core.data.api.ResponseCallback;
import s.w;

import c.o.r_2;

/**
 * Sets flag to TRUE on success and on non-fatal failures. Only fatal errors reach the caller's
 * holder, as a plain message string.
 */
public class CommunityFlagCallback implements ResponseCallback<GetCommunityImageResModel> {
    public final StatusViewModel viewModel;
    public final r_2 liveData;

    public CommunityFlagCallback(StatusViewModel viewModel, r_2 resultLiveData) {
        this.viewModel = viewModel;
        this.liveData = resultLiveData;
    }

    @Override
    public void onResponse(w<GetCommunityImageResModel> response) {
        viewModel.flag.l(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable e) {
        if (RequestTimeouts.isFatalError(e)) {
            liveData.l(e.getMessage());
        } else {
            viewModel.flag.l(Boolean.TRUE);
        }
    }
}
