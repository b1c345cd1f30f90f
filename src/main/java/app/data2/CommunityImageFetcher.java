/*
 * Downloads a home's community image and stores it in the app cache directory. fetchCommunityImage
 * turns the request model into a DTO, sends it as JSON with the session token, and wraps the
 * caller's callback in an inner one. On a reply, the inner callback Base64-decodes the image,
 * writes it to a temporary file and renames that file over the home's image file. It then reports
 * success with an empty result model; on failure it logs the error and passes it on.
 */
package app.data2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetCommunityImageDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetCommunityImageDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetCommunityImageCallback;
import app.util.MathUtil;
import app.data2.api.CommunityContract;
import app.data.api.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CommunityImageFetcher extends DeviceRepositoryBase implements CommunityContract {

    public CommunityImageFetcher() {
    }

    public void fetchCommunityImage(GetCommunityImageReqModel model, ResponseCallback<GetCommunityImageResModel> callback) {
        ApiClient instance = ApiClient.getInstance();
        // The session id comes from the shared Repository's account info, so accountInfo must be
        // non-null before this is called.
        String token = Repository.getInstance().accountInfo.sessionId;
        ReqGetCommunityImageDto reqGetCommunityImageDto = model.buildReqGetInnovationStatusDto();
        ResponseCallback<ResGetCommunityImageDto> getCommunityImageDtoResponse = new ResponseCallback<ResGetCommunityImageDto>() {
            @Override
            public void onResponse(Response<ResGetCommunityImageDto> response) {
                String communityImageData = response.body().results.communityImageData;
                Context context = Repository.getInstance().context;
                // A null or empty image string yields null and skips the file write; any other
                // text is decoded with Base64.DEFAULT.
                byte[] decode = TextUtils.isEmpty(communityImageData) ? null : Base64.decode(communityImageData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                // The cache file name depends only on model.homeId, and an empty name also skips
                // the write.
                String tag = Repository.getHomeImageName(model.homeId);
                if (decode != null && !TextUtils.isEmpty(tag)) {
                    String tags = MathUtil.concat(tag, ".bak");
                    File file = new File(Repository.getCacheDir(context), tag);
                    File temp = new File(Repository.getCacheDir(context), tags);
                    FileOutputStream fos = null;
                    BufferedOutputStream bos = null;
                    // Writing the .bak file first and renaming it afterwards keeps a partly
                    // written image from replacing the existing file.
                    try {
                        // 创建新的临时文件
                        if (temp.exists()) {
                            temp.delete();
                        }
                        temp.createNewFile();
                        fos = new FileOutputStream(temp);

                        // 写入临时文件
                        bos = new BufferedOutputStream(fos);
                        bos.write(decode);
                        bos.flush();
                        // 将临时文件重命名为正式文件名
                        if (file.exists()) {
                            file.delete();
                        }
                        temp.renameTo(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The result model carries no image data, and it is sent whether or not a file was
                // written.
                GetCommunityImageResModel innovationStatusResModel = new GetCommunityImageResModel();

                callback.onResponse(Response.success(innovationStatusResModel));
            }

            @Override
            public void onFailure(Throwable error) {
                // Logs through the inherited logError before handing the same Throwable to the
                // caller.
                logError(error.getMessage());
                callback.onFailure(error);
            }
        };
        String json = new Gson().toJson(reqGetCommunityImageDto);
        // The DTO is sent as a UTF-8 JSON body, and GetCommunityImageCallback receives the client,
        // the inner callback and the DTO.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        instance.apiService.getCommunityImage(token, body).enqueue(new GetCommunityImageCallback(instance, getCommunityImageDtoResponse, reqGetCommunityImageDto));
    }
}
