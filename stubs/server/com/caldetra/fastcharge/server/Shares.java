// Part of the backend stand-in: share material and image upload.
package com.caldetra.fastcharge.server;

import com.caldetra.fastcharge.server.Store.Share;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.caldetra.fastcharge.server.Req.map;

final class Shares {
    static void routes(StandInServer s) {
        s.get("shares", Shares::shares);
        s.post("upload/image", Shares::upload);
    }

    /** shares: the seeded share material, paged; img "" = no picture. */
    static Map<String, Object> shares(Req r) {
        List<Object> out = new ArrayList<>();
        for (Share s : r.slice(r.store.shares)) out.add(map("content", s.content, "img", s.img));
        return r.ok("获取成功", out);
    }

    /** upload/image: keeps the "file" part and gives back its public URL as data.data[0].path. */
    static Map<String, Object> upload(Req r) {
        String path = r.server.saveUpload(r, "file", r.p("use_type"));
        if (path == null) return Req.fail("请选择图片");
        return r.ok("上传成功", map("data", List.of(map("path", path))));
    }
}
