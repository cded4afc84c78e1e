// Backend stand-in: upload tokens (qiniu/get_token), what qiniu's SDK asks of its hosts (the zone query and the form
// upload, whose bytes are kept), and the uploaded files served back under Api.FILES.
package server;

class QiniuApi {
    static void register() {
        Backend.route("files", req -> {
            byte[] bytes = Store.file(req.path.substring("files/".length()));
            if (bytes == null) {
                throw Api.error(404, "no such file");
            }
            return bytes;
        });
    }
}
