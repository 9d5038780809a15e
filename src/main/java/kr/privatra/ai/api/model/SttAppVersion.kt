package kr.privatra.ai.api.model

import com.google.gson.annotations.SerializedName as b

//--------------------------------------------------------------------------------------//

data class SttAppVersion(
        @b("is_update_required") val isUpdateRequired: Boolean = false,
        @b("app_version") val version: Int = 0,
        @b("store_url") val storeUrl: String = "",
        @b("message") val message: String = ""
)

//--------------------------------------------------------------------------------------//
