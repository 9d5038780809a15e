package kr.privatra.ai.api.model

import com.google.gson.annotations.SerializedName

//--------------------------------------------------------------------------------------//

data class SttAppVersion(
        @SerializedName("is_update_required") val isUpdateRequired: Boolean = false,
        @SerializedName("app_version") val version: Int = 0,
        @SerializedName("store_url") val storeUrl: String = "",
        @SerializedName("message") val message: String = ""
)

//--------------------------------------------------------------------------------------//
