/*
 * Gathers static helpers used for device identification. isSimpleType classifies classes, and the
 * two AES-CBC methods turn bad input or any cipher failure into an empty array.
 * fetchBaiduAccessToken pulls a token over HTTP, and two reflective readers fetch platform system
 * properties. generateUuid builds an id from those properties or from random bytes.
 * pickDeviceIdSupplier maps Build.BRAND, and as a fallback two system properties, to one
 * DeviceIdSupplier implementation. The helpers keep no shared state, and construct hands out a
 * fresh concurrent sorted map each time.
 */
package app.deviceid;

import android.os.Build;
import android.text.TextUtils;

import app.bytes.ByteConverter;
import app.oaid.DeviceIdSupplier;
import app.text.HexEncoder;
import app.text.StringUtils;

import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Static helpers for ids, AES and system properties. construct supplies a new, empty, sorted map that
 * allows concurrent access.
 */
public final class DeviceIdUtils implements ObjectConstructor<Object> {
    /**
     * Returns true for any class where isPrimitive holds, which includes void.class, and for
     * String plus the nine wrapper classes checked below, Void among them. For example int.class
     * and Integer.class give true, while Object.class or a boxed array type such as
     * Integer[].class give false. Only exact class equality is tested, so subclasses and other
     * Number types are not counted.
     */
    public static boolean isSimpleType(Class<?> type) {
        if (type.isPrimitive()) {
            return true;
        }
        if (type.equals(String.class)) {
            return true;
        }
        if (type.equals(Integer.class)) {
            return true;
        }
        if (type.equals(Long.class)) {
            return true;
        }
        if (type.equals(Double.class)) {
            return true;
        }
        if (type.equals(Float.class)) {
            return true;
        }
        if (type.equals(Boolean.class)) {
            return true;
        }
        if (type.equals(Short.class)) {
            return true;
        }
        if (type.equals(Character.class)) {
            return true;
        }
        if (type.equals(Byte.class)) {
            return true;
        }
        if (type.equals(Void.class)) {
            return true;
        }
        return false;
    }

    /**
     * Decrypts with AES in CBC mode with PKCS5 padding. Every rejected argument and every caught
     * exception gives a new empty array, so callers cannot tell bad input from a failed
     * decryption.
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key, byte[] initVector) {
        if (data == null) {
            return new byte[0];
        }
        if (data.length == 0) {
            return new byte[0];
        }
        if (key == null) {
            return new byte[0];
        }
        // Only keys shorter than 16 bytes are stopped here. A 20-byte key passes this guard, but
        // cipher.init then throws InvalidKeyException and the method returns an empty array; 16,
        // 24 and 32 bytes are the accepted AES key sizes.
        if (key.length < 16) {
            return new byte[0];
        }
        if (initVector == null) {
            return new byte[0];
        }
        // The IV must be exactly 16 bytes for AES-CBC. A longer IV passes this check, but init
        // rejects it with InvalidAlgorithmParameterException, which ends in the empty result.
        if (initVector.length < 16) {
            return new byte[0];
        }
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector));
            // Ciphertext whose length is not a multiple of 16 raises IllegalBlockSizeException,
            // and a wrong key or IV usually raises BadPaddingException; both are caught below.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (InvalidAlgorithmParameterException e) {
            e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.getMessage();
        } catch (BadPaddingException e) {
            e.getMessage();
        }
        return new byte[0];
    }

    /**
     * Encrypts with the same transformation that aesDecrypt uses, so its output can be passed
     * straight back with the same key and IV. Rejected input and caught exceptions again give an
     * empty array.
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key, byte[] initVector) {
        if (data == null) {
            return new byte[0];
        }
        if (data.length == 0) {
            return new byte[0];
        }
        if (key == null) {
            return new byte[0];
        }
        if (key.length < 16) {
            return new byte[0];
        }
        if (initVector.length < 16) {
            return new byte[0];
        }
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(initVector));
            // PKCS5 padding always adds between 1 and 16 bytes. So 20 input bytes give 32 output
            // bytes, and exactly 16 input bytes also give 32, because a full padding block is
            // appended.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.getMessage();
        } catch (InvalidKeyException e) {
            e.getMessage();
        } catch (InvalidAlgorithmParameterException e) {
            e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.getMessage();
        } catch (BadPaddingException e) {
            e.getMessage();
        }
        return new byte[0];
    }

    /**
     * Sends a GET, prints every response header to stderr, reads the body, and returns the
     * access_token field of the JSON. Any failure, such as a network error, a non-JSON body or a
     * missing field, is caught, a message is printed, and the method returns null.
     */
    public static String fetchBaiduAccessToken() {
        String accessToken = null;
        String urlAddress = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET";
        try {
            URL url = new URL(urlAddress);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            Map<String, List<String>> map = conn.getHeaderFields();
            for (String key : map.keySet()) {
                System.err.println(key + "--->" + map.get(key));
            }
            BufferedReader reader = new BufferedReader(new
                    InputStreamReader(conn.getInputStream()));
            String response = "";
            String line;
            // readLine strips line terminators, so a body spread over several lines is joined into
            // one string without separators before JSON parsing.
            while ((line = reader.readLine()) != null) {
                response = response + line;
            }
            JSONObject json = new JSONObject(response);
            accessToken = json.getString("access_token");
        } catch (Exception e) {
            e.toString();
            System.err.printf("获取token失败！");
        }
        return accessToken;
    }

    /**
     * Calls the hidden one-argument SystemProperties.get by reflection. Catching Throwable means a
     * missing class, a missing method or an access error all yield an empty string instead of
     * propagating.
     */
    public static String readSystemProperty(String propName) {
        String value;
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(null, propName);
        } catch (Throwable ex) {
            value = "";
        }
        return value;
    }

    /**
     * Uses the two-argument get with "" as the default, so an unset property also comes back as
     * "". Any reflective Exception leaves prop at its initial "".
     */
    public static String readSystemPropertyOrEmpty(String name) {
        String prop = "";
        try {
            Class sysProp = Class.forName("android.os.SystemProperties");
            Method getMethod = sysProp.getMethod("get", String.class, String.class);
            prop = (String) getMethod.invoke(sysProp, name, "");
        } catch (Exception e) {
        }
        return prop;
    }

    /**
     * Tries two system properties in turn, then a reflective static getCloudUUID call, moving on
     * whenever the previous result is empty. If all of them come up empty, it falls back to random
     * bytes. The fallback value is not stored, so each call that reaches it returns a different
     * id.
     */
    public static String generateUuid() {
        String suuid;
        if (StringUtils.isEmpty(null)) {
            suuid = readSystemPropertyOrEmpty("ro.aliyun.clouduuid");
            if (TextUtils.isEmpty(suuid)) {
                suuid = readSystemPropertyOrEmpty("ro.sys.aliyun.clouduuid");
            }
            if (TextUtils.isEmpty(suuid)) {
                suuid = "";
                try {
                    Class<?> clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");
                    suuid = (String) clazz.getMethod("getCloudUUID").invoke(null);
                } catch (Exception e) {
                }
            }
        } else {
            suuid = null;
        }
        // No cloud UUID available: build 16 bytes from time, nano time and two random ints
        if (StringUtils.isEmpty(suuid)) {
            // Whole seconds since the epoch, truncated to int (for example 5,000 ms gives 5). Only
            // the first four bytes of each converted int are copied into the 16-byte array.
            int t = (int) (System.currentTimeMillis() / 1000L);
            int machineIdentifier = (int) System.nanoTime();
            int processIdentifier = new Random().nextInt();
            int counterValue = new Random().nextInt();
            byte[] timestampBytes = ByteConverter.toBytes(t);
            byte[] machineBytes = ByteConverter.toBytes(machineIdentifier);
            byte[] processBytes = ByteConverter.toBytes(processIdentifier);
            byte[] counterBytes = ByteConverter.toBytes(counterValue);
            byte[] migUuid = new byte[16];
            System.arraycopy(timestampBytes, 0, migUuid, 0, 4);
            System.arraycopy(machineBytes, 0, migUuid, 4, 4);
            System.arraycopy(processBytes, 0, migUuid, 8, 4);
            System.arraycopy(counterBytes, 0, migUuid, 12, 4);
            suuid = HexEncoder.encode(migUuid);
        }
        return suuid;
    }

    /**
     * Checks run in order, and the first match wins. An empty brand, or a brand matching no
     * branch, returns null, so callers must handle a missing supplier. Brand matching ignores
     * case, so an upper-case brand string matches its lower-case entry.
     */
    public static DeviceIdSupplier pickDeviceIdSupplier() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        } else if (brand.equalsIgnoreCase("huawei")
                || brand.equalsIgnoreCase("honor")
                || brand.equalsIgnoreCase("华为")) {
            return new HuaweiDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("xiaomi")
                || brand.equalsIgnoreCase("redmi")
                || brand.equalsIgnoreCase("meitu")
                || brand.equalsIgnoreCase("小米")
                || brand.equalsIgnoreCase("blackshark")) {
            return new XiaomiDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("vivo")) {
            return new VivoDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("oppo")
                || brand.equalsIgnoreCase("oneplus")
                || brand.equalsIgnoreCase("realme")) {
            return new OppoDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("lenovo")
                || brand.equalsIgnoreCase("zuk")) {
            return new ZuiDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("nubia")) {
            return new NubiaDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("samsung")) {
            return new SamsungDeviceIdSupplier();
        } else if (!TextUtils.isEmpty(
                readSystemProperty("ro.build.version.emui"))
                || !TextUtils.isEmpty(readSystemProperty("hw_sc.build.platform.version"))) {
            // Reached only after every named brand above has failed to match. Any device exposing
            // either system property then gets HuaweiDeviceIdSupplier, even if its brand matches
            // the MeizuDeviceIdSupplier branch below.
            return new HuaweiDeviceIdSupplier();
        } else if (brand.equalsIgnoreCase("meizu")
                || brand.equalsIgnoreCase("mblu")) {
            return new MeizuDeviceIdSupplier();
        }
        return null;
    }

    /**
     * Each call returns a new, empty ConcurrentSkipListMap whose keys are kept in natural order.
     */
    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}
