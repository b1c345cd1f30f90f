/*
 * Applies a successful home label change to the local data and notifies FamilyViewModel. On a
 * response it loads the user's cached FamilyHome list, sets the label on the current home's entry,
 * saves the whole list back and posts labelDone. A failure posts an errors entry keyed
 * setFamilyLabel.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.UpdHomeIdLabelResModel;

import app.data.model.FamilyHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FamilyLabelCallback implements ResponseCallback<UpdHomeIdLabelResModel> {

	private final FamilyViewModel viewModel;
	private final String label;

	public FamilyLabelCallback(FamilyViewModel viewModel, String label) {
		this.viewModel = viewModel;
		this.label = label;
	}

	@Override
	public void onResponse(Response<UpdHomeIdLabelResModel> response) {
		// Store the new label on the cached entry of the current home
		List<FamilyHome> list = DataManager.instance.getSensorDao()
				.getByUserId(Repository.getInstance().accountInfo.userId);
		for (FamilyHome familyHome : list) {
			if (familyHome.homeId.equals(Repository.getInstance().accountInfo.currentHomeId)) {
				familyHome.homeLabel = label;
				// Stops at the first match; if no home id matches, the list is saved unchanged and
				// labelDone is still posted.
				break;
			}
		}
		// The cast needs getByUserId to return an ArrayList; any other List type throws
		// ClassCastException here.
		DataManager.instance.getSensorDao().saveFamilyHomes((ArrayList<FamilyHome>) list);
		viewModel.labelDone.postValue(true);
	}

	@Override
	public void onFailure(Throwable t) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("setFamilyLabel", t.getMessage());
		viewModel.errors.postValue(messages);
	}

}
