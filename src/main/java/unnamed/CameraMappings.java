/*
 * Translates camera controls (facing, white balance, HDR and flash) to and from Camera2 integer
 * constants. Three static tables are filled once in the static block and serve both directions.
 * Forward lookups read a table directly, and reverse lookups scan it for a matching value. Flash
 * has no table because it spans two request keys. It is mapped by switch statements into sets of
 * flashes, or into lists of (auto-exposure mode, flash mode) pairs. All state is static, and the
 * singleton holds none of its own.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CameraMappings {
    /**
     * Created on the first getInstance() call and returned by every later call.
     */
    private static CameraMappings instance = null;
    private final static Map<Facing, Integer> facingMap = new HashMap<>();
    private final static Map<WhiteBalance, Integer> whiteBalanceMap = new HashMap<>();
    private final static Map<Hdr, Integer> hdrMap = new HashMap<>();

    static {
        facingMap.put(Facing.BACK, CameraCharacteristics.LENS_FACING_BACK);
        facingMap.put(Facing.FRONT, CameraCharacteristics.LENS_FACING_FRONT);

        whiteBalanceMap.put(WhiteBalance.AUTO, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        whiteBalanceMap.put(WhiteBalance.CLOUDY, CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalance.DAYLIGHT, CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceMap.put(WhiteBalance.FLUORESCENT, CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceMap.put(WhiteBalance.INCANDESCENT, CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT);

        hdrMap.put(Hdr.OFF, CaptureRequest.CONTROL_SCENE_MODE_DISABLED);
        hdrMap.put(Hdr.ON, CaptureRequest.CONTROL_SCENE_MODE_HDR);
    }

    private CameraMappings() {
        // private constructor
    }

    public static CameraMappings getInstance() {
        if (instance == null) {
            instance = new CameraMappings();
        }
        return instance;
    }

    @Nullable
    private <C extends Control, T> C findKeyByValue(@NonNull Map<C, T> map, @NonNull T value) {
        for (C key : map.keySet()) {
            if (value.equals(map.get(key))) {
                return key;
            }
        }
        return null;
    }

    public int getHdrValue(@NonNull Hdr hdr) {
        // The stored Integer is unboxed, so every Hdr passed must have an entry in the table or
        // this throws NullPointerException.
        return hdrMap.get(hdr);
    }

    // Maps an auto-exposure mode to the flash modes it stands for
    @NonNull
    public Set<Flash> getFlashModes(int aeMode) {
        // A new set is built on each call, so callers may change it freely.
        Set<Flash> flashModes = new HashSet<>();
        switch (aeMode) {
            // AE modes OFF and ON fire no flash themselves, so either can go with flash OFF or
            // TORCH; this mirrors the OFF and TORCH pairs in getFlashPairs.
            case CaptureRequest.CONTROL_AE_MODE_OFF:
            case CaptureRequest.CONTROL_AE_MODE_ON:
                flashModes.add(Flash.OFF);
                flashModes.add(Flash.TORCH);
                break;
            case CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                flashModes.add(Flash.ON);
                break;
            case CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH:
            case CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
                flashModes.add(Flash.AUTO);
                break;
            // Any other auto-exposure mode gives an empty set.
            default:
                break;
        }
        return flashModes;
    }

    public int getFacingValue(@NonNull Facing facing) {
        // Same unboxing rule as getHdrValue: a Facing without an entry throws
        // NullPointerException.
        return facingMap.get(facing);
    }

    @Nullable
    public Facing getFacing(int lens) {
        // Lens values other than the back and front constants give null.
        return findKeyByValue(facingMap, lens);
    }

    @Nullable
    public WhiteBalance getWhiteBalance(int value) {
        return findKeyByValue(whiteBalanceMap, value);
    }

    @NonNull
    public List<Pair<Integer, Integer>> getFlashPairs(@NonNull Flash flash) {
        // Each pair is (CONTROL_AE_MODE, FLASH_MODE). Five of the seven pairs use FLASH_MODE_OFF
        // because the auto-exposure mode itself decides firing; only TORCH sets a different flash
        // mode.
        List<Pair<Integer, Integer>> list = new ArrayList<>();
        switch (flash) {
            case OFF:
                // Two pairs mean either AE mode is acceptable for OFF; getFlashModes reverses this
                // by mapping AE_MODE_ON or AE_MODE_OFF back to {OFF, TORCH}.
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, CaptureRequest.FLASH_MODE_OFF));
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, CaptureRequest.FLASH_MODE_OFF));
                break;
            case ON:
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH, CaptureRequest.FLASH_MODE_OFF));
                break;
            case AUTO:
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, CaptureRequest.FLASH_MODE_OFF));
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE, CaptureRequest.FLASH_MODE_OFF));
                break;
            case TORCH:
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_ON, CaptureRequest.FLASH_MODE_TORCH));
                list.add(new Pair<>(CaptureRequest.CONTROL_AE_MODE_OFF, CaptureRequest.FLASH_MODE_TORCH));
                break;
        }
        return list;
    }

    @Nullable
    public Hdr getHdr(int hdr) {
        return findKeyByValue(hdrMap, hdr);
    }

    public int getWhiteBalanceValue(@NonNull WhiteBalance whiteBalance) {
        return whiteBalanceMap.get(whiteBalance);
    }
}
