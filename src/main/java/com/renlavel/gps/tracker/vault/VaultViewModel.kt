/*
 * Exposes the vault load and save results as LiveData, which the vault screens observe.
 */
package com.renlavel.gps.tracker.vault

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.BaseViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.Vault
import com.renlavel.gps.tracker.model.ViewModelsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VaultViewModel: BaseViewModel() {

    val vaultResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<Vault>>> = MutableLiveData()
    val saveResult: MutableLiveData<ViewModelsResponse<ApiResponseModel<Any>>> = MutableLiveData()

    /**
     * The argument is forwarded unchanged to getVaultList, and VaultBaseActivity passes the
     * vehicle id here.
     */
    fun getVehicleVault(vehicleNumber: String?) {
        // Both calls run on the IO dispatcher, so they use postValue; a loading state is posted
        // first, then proceedNetworkCall fills the same LiveData with the outcome.
        viewModelScope.launch(Dispatchers.IO) {
            vaultResult.postValue(ViewModelsResponse.loading<ApiResponseModel<Vault>>())
            proceedNetworkCall(vaultResult) { apiHandler.getVaultList(vehicleNumber) }
        }
    }

    fun saveVehicleVault(vault: Vault?) {
        viewModelScope.launch(Dispatchers.IO) {
            saveResult.postValue(ViewModelsResponse.loading<ApiResponseModel<Any>>())
            proceedNetworkCall(saveResult) { apiHandler.saveVault(vault) }
        }
    }

}
