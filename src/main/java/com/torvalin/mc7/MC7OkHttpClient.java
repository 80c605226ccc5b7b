/*
 * Fluent wrapper around an OkHttp client builder for host code. Initialize must run first: it
 * creates the builder and stores it as the wrapped object. Every other method reads the builder
 * back through getObject, changes it and returns this, so calls can be chained. UnsafeOkHttpClient
 * swaps the wrapped builder for a new one, so options set before it are lost and only later calls
 * apply. The private okHttpClient field keeps the first builder only; because methods go through
 * getObject, they always act on the current one.
 */
package com.torvalin.mc7;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.androidnetworking.interceptors.GzipRequestInterceptor;
import com.fastandroidnetworkingextreawr.mc7.UnsafeOkHttpClient;

import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@BA.ShortName("MC7OkHttpClient")
public class MC7OkHttpClient extends AbsObjectWrapper<OkHttpClient.Builder> {
	private OkHttpClient.Builder okHttpClient;
	
	public void Initialize() {
		okHttpClient = new OkHttpClient().newBuilder();
		setObject(okHttpClient);
	}
	
	/**
	 * Timeouts are taken in whole seconds; finer units cannot be expressed through this wrapper.
	 */
	public MC7OkHttpClient ConnectTimeout(int seconds) {
		getObject().connectTimeout(seconds , TimeUnit.SECONDS);
		return this;
	}
	
	public MC7OkHttpClient ReadTimeout(int seconds) {
		getObject().readTimeout(seconds , TimeUnit.SECONDS);
		return this;
	}
	
	public MC7OkHttpClient WriteTimeout(int seconds) {
		getObject().writeTimeout(seconds , TimeUnit.SECONDS);
		return this;
	}
	
	public MC7OkHttpClient PingInterval(int seconds) {
		getObject().pingInterval(seconds , TimeUnit.SECONDS);
		return this;
	}
	
	public MC7OkHttpClient RetryOnConnectionFailure(boolean retryOnConnectionFailure) {
		getObject().retryOnConnectionFailure(retryOnConnectionFailure);
		return this;
	}
	
	public MC7OkHttpClient FollowRedirects(boolean followRedirects) {
		getObject().followRedirects(followRedirects);
		return this;
	}
	
	/**
	 * Replaces the wrapped builder with a new one derived from the client returned by
	 * UnsafeOkHttpClient.getUnsafeOkHttpClient, discarding every option set so far.
	 */
	public MC7OkHttpClient UnsafeOkHttpClient() {
		setObject(UnsafeOkHttpClient.getUnsafeOkHttpClient().newBuilder());
		return this;
	}
	
	/**
	 * Always creates an HTTP-type proxy. InetSocketAddress(ip, port) tries to resolve the host
	 * when constructed, and a port outside 0 to 65535 throws IllegalArgumentException.
	 */
	public MC7OkHttpClient Proxy(String ip , int port) {
		getObject().proxy(new java.net.Proxy(java.net.Proxy.Type.HTTP , new InetSocketAddress(ip, port)));
		return this;
	}
	
	/**
	 * Each call adds a further GzipRequestInterceptor to the builder's interceptor list, so
	 * calling twice adds two.
	 */
	public MC7OkHttpClient addGzipRequestInterceptor(boolean GzipRequestInterceptor) {
		getObject().addInterceptor(new GzipRequestInterceptor());
		return this;
	}
	
	public void TrustAllSSL(String protocol) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		OkHttpClient.Builder builder = getObject();
		
		// Installs the platform default hostname verifier taken from HttpsURLConnection.
		builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
		
		
		SSLContext sslContext = SSLContext.getInstance("SSL");
		
		TrustManagerFactory trustManagerFactory =TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory fall back to the system's default trusted
		// certificates, per standard JSSE behaviour.
		trustManagerFactory.init((KeyStore)null);
		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		
		// OkHttp's sslSocketFactory(factory, trustManager) needs exactly one X509TrustManager, so
		// any other default set aborts with IllegalStateException; the hostname verifier set above
		// is kept in that case.
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        }
		
		X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
		
		// No key managers are given, so no client certificate is offered; a fresh SecureRandom
		// seeds the context.
		sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
	    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
		
		// The trust manager is passed alongside the factory so OkHttp can use it directly for
		// certificate checks.
		builder.sslSocketFactory(sslSocketFactory , trustManager);
   
	}
}
