/*
 * Assembles the app's network stack. It builds a Moshi instance with a date adapter plus injected
 * adapters, and an OkHttp client with fixed interceptors, timeouts and hostname verifier. Retrofit
 * is built from both, and API interfaces and the presentation socket are then created from it.
 * Calls must run in order: provideOkHttpClientBuilder, then provideOkHttpClient, then
 * provideRetrofit with Moshi and a base URL, then the create calls. The class keeps no state, and
 * each base-URL call reads the current endpoint again.
 */
package app.di.providers

import android.content.Context
import app.auth.Refresher
import app.auth.api.AuthApi
import app.integrity.PlayIntegrityApi
import app.network.auth.AuthInterceptor
import app.network.auth.ConnectivityInterceptor
import app.network.auth.HeaderInterceptor
import app.socket.EventListener
import app.socket.PresentationModeSocket
import app.socket.SocketConnectionConfig
import app.socket2.SocketPayloadParser
import app.system.SystemInformation
import ch.velsator.boardroom.core.endpoint.Endpoint
import ch.velsator.boardroom.core.endpoint.EndpointAddressHolder
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.http.conn.ssl.StrictHostnameVerifier
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retry.RetryCallAdapterFactory
import sync.api.service.BoardroomService
import sync.api.service.SyncApi
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class NetworkModule {
    // Format pattern into which the endpoint's host is inserted
    private fun urlFormat(endpoint: Endpoint): String = when (endpoint) {
        Endpoint.LOCALHOST -> ""
        // Only DYNAMIC_HOST gets a "%s" pattern, so String.format inserts the stored address
        // verbatim and the base URL is exactly what getAddress returns.
        Endpoint.DYNAMIC_HOST -> "%s"
        else -> ""
    }

    /**
     * Passes a bound reference to this Refresher's refresh without calling it; AuthInterceptor
     * decides when a refresh runs.
     */
    fun provideAuthInterceptor(provider: Refresher) = AuthInterceptor(provider::refresh)

    fun provideLoggingInterceptor(logger: HttpLoggingInterceptor.Logger): HttpLoggingInterceptor =
        HttpLoggingInterceptor(logger).apply {
            // BASIC logs only request and response lines, never headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }

    /**
     * OkHttp log lines go to Timber at verbose level.
     */
    fun provideHttpLogger() =
        HttpLoggingInterceptor.Logger { msg ->
            Timber.v(msg)
        }

    /**
     * The Date adapter is registered before the map entries, and Moshi prefers earlier
     * registrations, so a Date entry in the map would be shadowed. nullSafe makes JSON null read
     * and write as null.
     */
    fun provideMoshi(adapters: Map<Class<*>, @JvmSuppressWildcards JsonAdapter<*>>): Moshi {
        return Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .apply { adapters.forEach { (clazz, adapter) -> add(clazz, adapter) } }
            .build()
    }

    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return builder.build()
    }

    /**
     * Application interceptors run in the order added: connectivity, header, auth, then logging
     * when enabled, so logging sees headers the earlier ones added. The custom interceptor is a
     * network interceptor and runs after all of them on each network request. The builder is
     * returned unbuilt so callers can still change it.
     */
    fun provideOkHttpClientBuilder(
        networkConnectionInterceptor: ConnectivityInterceptor,
        headerInterceptor: HeaderInterceptor,
        authInterceptor: AuthInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        customInterceptor: Interceptor?,
        shouldUseLoggingInterceptor: Boolean,
    ) = OkHttpClient.Builder()
        .addInterceptor(networkConnectionInterceptor)
        .addInterceptor(headerInterceptor)
        .addInterceptor(authInterceptor)
        .hostnameVerifier(StrictHostnameVerifier())
        .readTimeout(SOCKET_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .apply { if (shouldUseLoggingInterceptor) addInterceptor(loggingInterceptor) }
        .apply { customInterceptor?.let { networkInterceptor -> addNetworkInterceptor(networkInterceptor) } }

    /**
     * Retrofit rejects a base URL that is not a valid HTTP URL or whose path does not end in '/',
     * so provideBaseUrl's result must satisfy that.
     */
    fun provideRetrofit(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        baseUrl: String,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(
            RetryCallAdapterFactory.create(),
        )
        .client(okHttpClient)
        .build()

    fun provideSystemInformation(context: Context) = SystemInformation(context)

    fun provideSystemInformationText(systemInformation: SystemInformation): String {
        return systemInformation.describe()
    }

    /**
     * All services created from the same Retrofit share its client, base URL, converter and call
     * adapter.
     */
    fun providePlayIntegrityApi(retrofit: Retrofit): PlayIntegrityApi = retrofit.create(PlayIntegrityApi::class.java)

    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    /**
     * The endpoint is read once so the format pattern and its argument agree. The when has no
     * else, so adding an Endpoint constant fails compilation here until a branch is added;
     * provideApiBaseUrl needs the same edit. getAddress is called only for DYNAMIC_HOST.
     */
    fun provideBaseUrl(
        endpointRepository: EndpointHolder,
        hostRepository: EndpointAddressHolder,
    ): String {
        val endpoint = endpointRepository.getEndpoint()
        return String.format(
            urlFormat(endpoint),
            when (endpoint) {
                Endpoint.LOCALHOST -> ""
                Endpoint.PROD -> ""
                Endpoint.QA_ATLAS_FEATURE -> ""
                Endpoint.QA_TOPICTHUNDER_FEATURE -> ""
                Endpoint.QA_HIVE_FEATURE -> ""
                Endpoint.QA_FLOW_FEATURE -> ""
                Endpoint.TEST_ATLAS_FEATURE -> ""
                Endpoint.TEST_FLOW_FEATURE -> ""
                Endpoint.TEST_HIVE_FEATURE -> ""
                Endpoint.TEST_TOPICTHUNDER_FEATURE -> ""
                Endpoint.AUTOMATION_FEATURE -> ""
                Endpoint.DYNAMIC_HOST -> hostRepository.getAddress()
            },
        )
    }

    fun provideApiBaseUrl(
        endpointRepository: EndpointHolder,
        hostRepository: EndpointAddressHolder,
    ): String {
        val endpoint = endpointRepository.getEndpoint()
        return String.format(
            urlFormat(endpoint),
            when (endpoint) {
                Endpoint.LOCALHOST -> ""
                Endpoint.PROD -> ""
                Endpoint.QA_ATLAS_FEATURE -> ""
                Endpoint.QA_TOPICTHUNDER_FEATURE -> ""
                Endpoint.QA_HIVE_FEATURE -> ""
                Endpoint.QA_FLOW_FEATURE -> ""
                Endpoint.TEST_ATLAS_FEATURE -> ""
                Endpoint.TEST_FLOW_FEATURE -> ""
                Endpoint.TEST_HIVE_FEATURE -> ""
                Endpoint.TEST_TOPICTHUNDER_FEATURE -> ""
                Endpoint.AUTOMATION_FEATURE -> ""
                Endpoint.DYNAMIC_HOST -> hostRepository.getAddress()
            },
        )
    }

    fun provideSyncApi(retrofit: Retrofit): SyncApi = retrofit.create(SyncApi::class.java)

    /**
     * Each call builds a new PresentationModeSocket, exposed only as an EventListener.
     */
    fun provideSocketManager(
        getSocketManager: SocketConnectionConfig,
        socketResponseHandler: SocketPayloadParser,
    ): EventListener = PresentationModeSocket(
        getSocketManager,
        socketResponseHandler,
    )

    fun provideBoardroomService(retrofit: Retrofit): BoardroomService =
        retrofit.create(BoardroomService::class.java)

    /**
     * Unlike the other URL methods, this one takes no address holder. DYNAMIC_HOST and LOCALHOST
     * fall to else, so the result never contains the stored address, and new Endpoint constants
     * compile without an edit here.
     */
    fun provideFallbackBaseUrl(endpointRepository: EndpointHolder): String {
        val endpoint = endpointRepository.getEndpoint()
        return String.format(
            urlFormat(endpoint),
            when (endpoint) {
                Endpoint.PROD -> ""
                Endpoint.QA_ATLAS_FEATURE -> ""
                Endpoint.QA_TOPICTHUNDER_FEATURE -> ""
                Endpoint.QA_HIVE_FEATURE -> ""
                Endpoint.QA_FLOW_FEATURE -> ""
                Endpoint.TEST_ATLAS_FEATURE -> ""
                Endpoint.TEST_FLOW_FEATURE -> ""
                Endpoint.TEST_HIVE_FEATURE -> ""
                Endpoint.TEST_TOPICTHUNDER_FEATURE -> ""
                Endpoint.AUTOMATION_FEATURE -> ""
                else -> ""
            },
        )
    }

    companion object {
        /**
         * Applies to reads only; connect and write use 30 s.
         */
        private const val SOCKET_TIMEOUT = 55L // in seconds
    }
}
