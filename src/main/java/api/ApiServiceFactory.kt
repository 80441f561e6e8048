package api

import app.deviceactions.DeviceActionApi
import retrofit2.Retrofit

class ApiServiceFactory {

    fun createApiService(retrofit: Retrofit): DeviceActionApi {
        // Passes the DeviceActionApi class to Retrofit.create.
        return retrofit.create(DeviceActionApi::class.java)
    }
}
