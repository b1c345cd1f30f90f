package app.devices;

import c.o.a0;
import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationListResModel;

import java.util.Map;

/**
 * Shared target of the innovation callbacks. Error maps are keyed by operation name.
 */
public class InnovationViewModel extends a0 {

    public r_2<GetInnovationListResModel> innovationList = new r_2<>();
    public r_2<Boolean> successState = new r_2<>();
    public r_2<Map<String, String>> errorMessages = new r_2<>();
}
