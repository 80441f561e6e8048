package api

import app.deviceactions.DeviceActionApi
import Gl.y_2

class ApiServiceFactory {

    fun createApiService(retrofit: y_2): DeviceActionApi {
        // Passes the DeviceActionApi class to y_2.b.
        return retrofit.b(DeviceActionApi::class.java)
    }
}
