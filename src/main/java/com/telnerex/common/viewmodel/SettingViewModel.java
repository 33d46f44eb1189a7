/*
 * Exposes stored environment and group settings to the UI by forwarding every call to the
 * EnvironmentGroupRepository supplied at construction, adding no state or logic of its own. Saves
 * return a MutableLiveData of Integer and lookups return LiveData, so callers observe results
 * rather than receiving them directly. Whether work runs off the main thread is decided by the
 * repository.
 */
package com.telnerex.common.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.repositories.EnvironmentGroupRepository;

import java.util.List;

public class SettingViewModel extends AndroidViewModel {

    private EnvironmentGroupRepository settingRepository;

    /**
     * The repository is passed in rather than built here, so creating this view model needs a
     * factory that supplies it alongside the Application.
     */
    public SettingViewModel(@NonNull Application application,EnvironmentGroupRepository settingRepository) {
        super(application);
        this.settingRepository=settingRepository;
    }

    /**
     * Varargs lets one call save several environments; the array is handed to the repository
     * unchanged.
     */
    public MutableLiveData<Integer> saveEnvironments(Environment...environments){
       return settingRepository.saveEnvironmentsAsync(environments);
    }

    public MutableLiveData<Integer> saveGroups(Group...groups) {
        return settingRepository.saveGroupsAsync(groups);
    }

    public LiveData<List<Long>> getEnvironmentIds(Environment...environments) {
        return settingRepository.getEnvironmentIds(environments);
    }

    public LiveData<List<Long>> getGroupIds(Group...groups) {
        return settingRepository.getGroupIds(groups);
    }



    public LiveData<List<Environment>> getEnvironments() {
        return settingRepository.getEnvironments();
    }

    public LiveData<List<Environment>> getEnvironmentsByUrl(String url) {
        return settingRepository.getEnvironmentsByUrl(url);
    }

    public LiveData<List<Group>> getGroups() {
        return settingRepository.getGroups();
    }

    public LiveData<List<Group>> getGroupsById(String groupId) {
        return settingRepository.getGroupsByGroupId(groupId);
    }

}
