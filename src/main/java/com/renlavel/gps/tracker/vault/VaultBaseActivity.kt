/*
 * Shows a vehicle's document vault as a grid of images stored in S3. onCreate builds the Cognito
 * credentials, then the S3 client, then the transfer utility, reads the vehicle from the intent
 * and the user from preferences, and starts watching the view model. A fetchVault call loads the
 * vault, and each success rebuilds imageItems and hands the list to the adapter. When a tile's
 * image fails to load, the adapter calls back here to download it into the cache, and taps on
 * tiles open the upload or detail screens.
 */
package com.renlavel.gps.tracker.vault

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.google.gson.Gson
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.home.BaseActivity
import com.renlavel.gps.tracker.model.GridViewItem
import com.renlavel.gps.tracker.model.UserClientData
import com.renlavel.gps.tracker.model.Vault
import app.report.AppConstants
import app.report.Logger
import app.report.PrefStore
import java.io.File

abstract class VaultBaseActivity : BaseActivity(), VaultGridAdapter.GridItemListener {

    private var vehicleNumber: String? = null
    private var vehicleId: String? = null
    var imageItems: MutableList<GridViewItem>? = null
    private val BUCKET_NAME = "tb-image"
    private var s3Client: AmazonS3? = null
    private var transferUtility: TransferUtility? = null
    private var userData: UserClientData? = null
    private var downloadFile: File? = null
    var adapter: VaultGridAdapter? = null
    lateinit var viewModel: VaultViewModel
    var vault: Vault? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initCognito must run before initTransferUtility, because the transfer utility is built
        // from s3Client and would otherwise get null.
        initCognito()
        initTransferUtility()
        viewModel = ViewModelProvider(this).get(VaultViewModel::class.java)
        vehicleNumber = intent.getStringExtra(AppConstants.vehicleNoKey)
        vehicleId = intent.getStringExtra(AppConstants.vehicleIdKey)
        val userJsonData = PrefStore.accessor.clientDetail
        // userData supplies the username prefix of every storage key built in populateImageItems.
        userData = Gson().fromJson(userJsonData, UserClientData::class.java)
        imageItems = arrayListOf()
        adapter = VaultGridAdapter(this)
        observeVault()
    }

    private fun observeVault() {
        viewModel.vaultResult.observe(this) {
            when(it.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    vault = it.apiResponseModel?.data
                    // Clearing first means each successful fetch replaces the tiles instead of
                    // appending duplicates to the previous ones.
                    imageItems?.clear()
                    populateImageItems()
                }
                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(it.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
    }

    fun initS3Client(credentialsProvider: CognitoCachingCredentialsProvider) {
        // The client uses the same AP_SOUTH_1 region as the Cognito credentials provider.
        s3Client = AmazonS3Client(credentialsProvider)
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        // The storage.url setting points the client at another S3 endpoint (a local stand-in: stubs/java/backend).
        System.getProperty("storage.url")?.let { (s3Client as AmazonS3Client).setEndpoint(it) }
    }

    // Downloads the image from S3 into the cache and refreshes the grid once done
    override fun onImageLoadFailed(imageName : String) {
        // The tile's image URL is its storage key ("username/name", as populateImageItems makes
        // it), and the cache file mirrors that path under cacheDir.
        val key = imageName
        val file = File(cacheDir, key)
        // Only the most recent target is kept here; files from earlier calls still download
        // through their own transfers.
        downloadFile  = file
        val observer = transferUtility?.download(BUCKET_NAME, key, file)
        observer?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                Logger.error("Downloading----------------")
                // Only COMPLETED refreshes the grid, and it redraws every tile so the newly cached
                // file can be picked up; other states are only logged.
                if (state == TransferState.COMPLETED) {
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Logger.error("Downloading progress changed--------------")
            }

            // Failures are only logged, and no retry is scheduled here.
            override fun onError(id: Int, ex: Exception) {
                Logger.error("Error in Downloading--------")
            }
        })
    }

    fun fetchVault() {
        // The result arrives through the vaultResult observer registered in onCreate.
        viewModel.getVehicleVault(vehicleId)
    }

    fun initCognito() {
        //This is your Cognito pool id
        val COGNITO_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID"
        val credentialsProvider = CognitoCachingCredentialsProvider(
            applicationContext, COGNITO_POOL_ID, Regions.AP_SOUTH_1
        )
        initS3Client(credentialsProvider)
    }

    fun populateImageItems() {
        // Each non-null document field adds a tile keyed "username/value" and labelled with its
        // type, and every entry in other adds a tile labelled with its own value.
        if (vault?.pollution != null)
        imageItems?.add(GridViewItem("${userData?.username}/${vault?.pollution}", "Pollution", 1))
        if (vault?.insurance != null)
        imageItems?.add(GridViewItem("${userData?.username}/${vault?.insurance ?: 0}", "Insurance", 1))
        if (vault?.roadTax != null)
        imageItems?.add(GridViewItem("${userData?.username}/${vault?.roadTax ?: 0}", "RoadTax", 1))
        if (vault?.fitness != null)
        imageItems?.add(GridViewItem("${userData?.username}/${vault?.fitness ?: 0}", "Fitness", 1))
        vault?.other?.forEach {
            imageItems?.add(GridViewItem("${userData?.username}/$it", it, 1))
        }
        // A GridViewItem(2) is appended only while the list holds fewer than 10 items: for
        // example, 4 documents plus 3 others gives 7 items, so it is added and the grid shows 8;
        // with 10 items it is left out.
        if ((imageItems?.size ?: 0) < 10) imageItems?.add(GridViewItem(2))
        if ((imageItems?.size ?: 0) > 0) adapter?.setItems(imageItems)
        else Toast.makeText(this, "not available images", Toast.LENGTH_SHORT).show()
    }

    // Initialize transfer utility
    fun initTransferUtility() {
        transferUtility = TransferUtility(s3Client, applicationContext)
    }

    override fun onPlusClicked() {
        val intent = Intent(this, VaultImageUploadActivity::class.java)
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNumber)
        intent.putExtra(AppConstants.vehicleIdKey, vehicleId)
        // vault stays null until the first successful fetch, so before that the upload screen
        // receives no model.
        intent.putExtra(AppConstants.transferableModelKey, vault)
        startActivity(intent)
    }

    override fun onItemClicked(item: GridViewItem) {
        // The clicked item is not passed on to the detail screen.
        startActivity(Intent(this, VaultItemDetailActivity::class.java))
    }
}
