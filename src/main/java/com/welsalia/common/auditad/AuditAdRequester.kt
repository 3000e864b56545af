/*
 * Holds the audit ad material fetched from the API resolved through Koin; the field stays null
 * until requestAuditAd completes.
 */
package com.welsalia.common.auditad

import com.welsalia.common.data.bean.AuditAdMaterialResp
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

class AuditAdRequester {

    var auditAdMaterial: AuditAdMaterialResp? = null

    suspend fun requestAuditAd() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        auditAdMaterial = api.getAuditAdMaterial()
    }
}
