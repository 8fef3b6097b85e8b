/*
 * Shares a text value and a validity flag as LiveData among everyone holding this ViewModel,
 * starting from an empty string and false.
 */
package com.norrano.app.models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SharedViewModel extends AndroidViewModel {

    private MutableLiveData<String> mData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isValid = new MutableLiveData<>();

    public SharedViewModel(@NonNull Application application) {
        super(application);
        mData.setValue("");
        isValid.setValue(false);
    }

    public MutableLiveData<String> getData() {
        return mData;
    }

    public MutableLiveData<Boolean> getIsValid() {
        return isValid;
    }

    public void setData(String data) {
        mData.setValue(data);

        // Null or blank input forces the flag to false, but non-blank input leaves it as it was;
        // setValue must run on the main thread.
        if (data == null || data.trim().equals("") || data.length() == 0)
            setIsValid(false);
    }

    public void setIsValid(Boolean flag) {
        isValid.setValue(flag);
    }
}
